/*
 * Clears the editor's pending state, then resets and finishes its controllers, refreshes the state
 * and reports true.
 */
package unnamed;

public final class ClearAndDismissAction extends Lambda implements Function0 {
    public final EditorState state;

    public ClearAndDismissAction(EditorState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        EditorState state = this.state;
        // The pending value is cleared before the controllers run, so they no longer see it.
        state.pendingState.setValue(null);
        EditorControllers.of(state).reset();
        EditorControllers.of(state).finish();
        EditorUpdates.refresh(state);
        return Boolean.TRUE;
    }
}

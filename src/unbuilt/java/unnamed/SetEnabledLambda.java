/*
 * Sets the enabled flag on an editor state's config, refreshes its dependents, and reports whether
 * a config existed.
 */
package unnamed;

public final class SetEnabledLambda extends Lambda implements Function1 {
    public final EditorState state;

    public SetEnabledLambda(EditorState state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EditorState editorState = this.state;
        // Without a config nothing is changed or refreshed, and FALSE is returned.
        if (editorState.getConfig() == null) {
            return Boolean.FALSE;
        }
        EditorState.Config config = editorState.getConfig();
        if (config != null) {
            config.enabled = booleanValue;
        }
        // The owner is refreshed and notified, and the state invalidated, only after the flag is
        // written, so all of them see the new value.
        NodeLookup.ownerOf(editorState).refresh();
        NodeLookup.ownerOf(editorState).notifyChanged();
        NodeInvalidator.invalidate(editorState);
        return Boolean.TRUE;
    }
}

/*
 * Hands key events to optional callbacks and returns the callback's answer: edlwn uses onKeyEvent
 * and wfydms uses onPreviewKeyEvent.
 */
package unnamed;

public final class KeyEventFilterNode extends androidx.compose.ui.vdok.klgyny implements jh2 {
    public dm0<? super lh2, Boolean> onKeyEvent;
    public dm0<? super lh2, Boolean> onPreviewKeyEvent;

    // Not meant to be called; always throws.
    public KeyEventFilterNode() {
        throw null;
    }

    /**
     * Leaves both callbacks null, so both methods return false until the callbacks are assigned.
     */
    public KeyEventFilterNode(int ignored) {
    }

    @Override
    public final boolean edlwn(lh2 event) {
        dm0<? super lh2, Boolean> handler = this.onKeyEvent;
        if (handler != null) {
            return handler.invoke(event).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean wfydms(lh2 event) {
        dm0<? super lh2, Boolean> handler = this.onPreviewKeyEvent;
        if (handler != null) {
            return handler.invoke(event).booleanValue();
        }
        return false;
    }
}

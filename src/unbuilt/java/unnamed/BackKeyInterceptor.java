/*
 * Key handler that acts only while the mode source reports Selection mode: it consumes a back key
 * event of the matched type by clearing the drag state, and it returns whether the event was
 * handled.
 */
package unnamed;

import android.view.KeyEvent;

public final class BackKeyInterceptor extends Lambda implements Function1 {
    public final SelectionChangeCallback modeSource;
    public final DragState dismissCallback;

    public BackKeyInterceptor(SelectionChangeCallback selectionChangeCallback, DragState dragState) {
        super(1);
        this.modeSource = selectionChangeCallback;
        this.dismissCallback = dragState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyInput) obj).nativeEvent;
        boolean handled = false;
        // The back key (code 4) is consumed in selection mode and forwarded to the dismiss callback
        if (this.modeSource.currentMode() == InteractionMode.Selection && keyEvent.getKeyCode() == 4) {
            // Only events whose type matches 1 trigger the clear; any other back event in
            // selection mode, and any key outside it, returns false.
            if (KeyEventTypes.matches(KeyEvents.typeOf(keyEvent), 1)) {
                this.dismissCallback.clear(null);
                handled = true;
            }
        }
        return Boolean.valueOf(handled);
    }
}

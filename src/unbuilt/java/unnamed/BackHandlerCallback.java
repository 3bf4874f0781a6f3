/*
 * Handles the start of a back gesture. It picks the last enabled callback in the controller's
 * list, records it as the controller's current callback and tells it the gesture has begun.
 */
package unnamed;

import java.util.ListIterator;

public final class BackHandlerCallback extends Lambda implements Function1 {
    public final BackHandlerController controller;

    public BackHandlerCallback(BackHandlerController backHandlerController) {
        super(1);
        this.controller = backHandlerController;
    }

    @Override
    public final Object invoke(Object backEvent) {
        Intrinsics.checkNotNullParameter((BackEventCompat) backEvent, "backEvent");
        // A callback that has already been chosen stays in charge; a new start event searches only
        // when none is current.
        if (this.controller.currentCallback == null) {
            CallbackList<BackCallback> callbackList = this.controller.callbacks;
            // Starting the iterator at size() and walking with previous() checks entries from last
            // to first, so the enabled entry nearest the end wins.
            ListIterator<BackCallback> listIterator = callbackList.listIterator(callbackList.size());
            Object found = null;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                Object previous = listIterator.previous();
                if (((BackCallback) previous).enabled) {
                    found = previous;
                    break;
                }
            }
            BackCallback backCallback = (BackCallback) found;
            // Stored even when null, so a later event searches again.
            this.controller.currentCallback = backCallback;
            if (backCallback != null) {
                backCallback.handleOnBackStarted((BackEventCompat) backEvent);
            }
        }
        return Unit.INSTANCE;
    }
}

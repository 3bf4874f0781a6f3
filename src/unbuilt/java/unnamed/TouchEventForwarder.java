/*
 * Forwards each MotionEvent to the owning TouchHost's onTouchEvent callback and returns Unit.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchEventForwarder extends Lambda implements Function1 {
    public final /* synthetic */ TouchHost this$0;

    public TouchEventForwarder(TouchHost touchHost) {
        super(1);
        this.this$0 = touchHost;
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent it = (MotionEvent) obj;
        Function1 function1 = this.this$0.onTouchEvent;
        if (function1 != null) {
            function1.invoke(it);
            return Unit.INSTANCE;
        }
        // If the callback was never set, this throws an exception naming onTouchEvent. The throw
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
        throw null;
    }
}

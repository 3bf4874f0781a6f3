/*
 * Single adapter that serves three callback interfaces over one wrapped object, each method
 * casting it to a different type. Only the method whose type matches the wrapped object can
 * succeed; the others throw ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.remote.Datastore;

public final class ContinuationAdapter implements DoubleTransform, ListenerSet.Event, Continuation {
    public final Object wrapped;

    public ContinuationAdapter(Object obj) {
        this.wrapped = obj;
    }

    @Override
    public final void invoke(Object obj) {
        SimpleBasePlayer.hrjrbb((SimpleBasePlayer.State) this.wrapped, (Player.Listener) obj);
    }

    @Override
    public final Object then(Task task) {
        return Datastore.vdb((Datastore) this.wrapped, task);
    }

    // Piecewise curve: power segment at or above the threshold d, linear segment below it.
    @Override
    public final double evaluate(double d) {
        TransferCurve curve = (TransferCurve) this.wrapped;
        double d2 = curve.a;
        // Example with a=1, b=0, gamma=2, e=0, c=0.1, f=0 and threshold 0.04: input 0.5 gives
        // 0.25, and input 0.02 gives 0.002.
        if (d >= curve.d) {
            return Math.pow((d2 * d) + curve.b, curve.gamma) + curve.e;
        }
        return (curve.c * d) + curve.f;
    }
}

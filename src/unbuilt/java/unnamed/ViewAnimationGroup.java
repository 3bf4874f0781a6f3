/*
 * Starts and cancels a list of per-view animations as one group, applying a shared duration and
 * interpolator to each. A single callback object attached to every holder forwards the first
 * start, and the end that follows once the count of finished animations reaches the number of
 * holders, to an optional listener. The isRunning flag blocks a second start until the group ends
 * or is cancelled.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
    // Relays the start once and the end after every animator has finished.
    public final h31 callbacks = new h31() {
        public boolean started = false;
        public int endedCount = 0;

        @Override
        public final void klgyny() {
            ViewAnimationGroup group = ViewAnimationGroup.this;
            int ended = ++this.endedCount;
            // With three holders, the third end call fires the listener. The counters then reset
            // so the next start counts from zero again.
            if (ended == group.holders.size()) {
                sk3 listener = group.listener;
                if (listener != null) {
                    listener.klgyny();
                }
                this.endedCount = 0;
                this.started = false;
                group.isRunning = false;
            }
        }

        @Override
        public final void vdb() {
            boolean z = this.started;
            this.started = true;
            // Later start calls from other holders return here, so the listener sees only one
            // start per run.
            if (z) {
                return;
            }
            sk3 listener = ViewAnimationGroup.this.listener;
            if (listener != null) {
                listener.vdb();
            }
        }
    };
    /**
     * A negative duration means no duration is set, and start then leaves each holder's own
     * duration unchanged.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public boolean isRunning;
    public sk3 listener;
    public final ArrayList<qk3> holders = new ArrayList<>();

    /**
     * Cancel acts only while running and calls vdb on every holder.
     */
    public final void cancel() {
        if (this.isRunning) {
            Iterator<qk3> it = this.holders.iterator();
            while (it.hasNext()) {
                it.next().vdb();
            }
            this.isRunning = false;
        }
    }

    public final void start() {
        if (this.isRunning) {
            return;
        }
        Iterator<qk3> it = this.holders.iterator();
        while (it.hasNext()) {
            qk3 holder = it.next();
            long duration = this.duration;
            if (duration >= 0) {
                holder.klgyny(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View view = holder.ulov.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The relay callbacks are attached only when a listener exists at start time.
            if (this.listener != null) {
                holder.vdok(this.callbacks);
            }
            // Views whose reference yields null are skipped instead of failing.
            View view2 = holder.ulov.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.isRunning = true;
    }
}

/*
 * Holds queued Function0 actions behind a lock; flush marks the queue ready, runs every queued
 * action in insertion order while still holding the lock, then empties the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ActionQueue {
    public Executor executor;
    public final Object lock;
    public boolean ready;
    public final ArrayList queue;

    public Function0<Unit> completion;

    public ActionQueue(ResourceHolder.TaskExecutor executor, QueueCallback callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.lock = new Object();
        this.queue = new ArrayList();
    }

    public final void flush() {
        synchronized (this.lock) {
            this.ready = true;
            Iterator it = this.queue.iterator();
            while (it.hasNext()) {
                ((Function0) ((Function0) it.next())).invoke();
            }
            // If an action throws, the loop stops and the list is not cleared, so the remaining
            // actions stay queued even though ready is already true.
            this.queue.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}

/*
 * Cancellation flag with at most one listener. cancel() sets the flag once and runs the listener
 * outside the lock. setListener() waits for that listener call to finish before it swaps
 * listeners. A listener set after cancellation is called at once by setListener().
 */
package unnamed;

public final class CancellationSignal2 {

    public OnCancelListener listener;
    public boolean running;
    public boolean canceled;

    public interface OnCancelListener {
        void onCancel();
    }

    public final void setListener(OnCancelListener listener) {
        synchronized (this) {
            // Blocks while a cancel() callback is in progress; an interrupt is swallowed and the
            // wait starts again.
            while (this.running) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!this.canceled) {
                return;
            }
        }
        // Reached only when the listener changed and the signal is already canceled, so a late
        // listener still gets called, outside the lock.
        listener.onCancel();
    }

    public final void cancel() {
        OnCancelListener onCancelListener;
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            // running stays true until the listener returns, so setListener() cannot replace the
            // listener in the middle of the call.
            this.running = true;
            onCancelListener = this.listener;
        }
        // The listener runs outside the lock; waiters are woken once it is done.
        if (onCancelListener != null) {
            try {
                onCancelListener.onCancel();
            } catch (Throwable th) {
                // Clears running and wakes waiters even when the listener throws, so setListener()
                // callers are not left blocked; the exception is then rethrown.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}

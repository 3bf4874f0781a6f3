/*
 * Tracks the outcome of a single ping, which completes once, by acknowledgement or by failure, and
 * whichever comes first wins. Callbacks registered before completion queue in registration order.
 * Completion swaps the queue out under the lock and dispatches each callback afterwards, so none
 * runs while the lock is held. Callbacks added after completion run at once with the stored
 * outcome. An exception thrown by an executor is logged, not rethrown, so one failure never stops
 * the others.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingTracker {
    public static final Logger LOGGER = Logger.getLogger(PingTracker.class.getName());

    /**
     * Pending callbacks in insertion order; this becomes null at completion, so it may only be
     * touched under the lock while started is false.
     */
    public LinkedHashMap<MessageCodec.Listener, Executor> callbacks = new LinkedHashMap<>();
    /**
     * This is non-null only after a failed ping, and it is how addCallback tells failure from
     * acknowledgement.
     */
    public Throwable failure;

    /**
     * Set by the first completion call; every later notifyFailed or notifyAcknowledged returns
     * without effect.
     */
    public boolean started;
    /**
     * Holds the elapsed round-trip time measured at acknowledgement, not a start timestamp.
     */
    public long startNanos;
    public final ElapsedTimer ticker;
    public final long timeoutNanos;

    public PingTracker(long timeoutNanos, ElapsedTimer ticker) {
        this.timeoutNanos = timeoutNanos;
        this.ticker = ticker;
    }

    public final void notifyFailed(PingFailureException t) {
        LinkedHashMap<MessageCodec.Listener, Executor> oldCallbacks;
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
            this.failure = t;
            oldCallbacks = this.callbacks;
            // Taking the map out under the lock lets dispatch run unlocked while addCallback,
            // which sees started set, no longer adds to it.
            this.callbacks = null;
        }
        for (Map.Entry<MessageCodec.Listener, Executor> entry : oldCallbacks.entrySet()) {
            MessageCodec.Listener callback = entry.getKey();
            Executor executor = entry.getValue();
            CallbackRunnable callbackRunnable = new CallbackRunnable(callback, t);
            try {
                // A failing executor is logged and the loop moves on to the remaining callbacks.
                executor.execute(callbackRunnable);
            } catch (Throwable th) {
                Level level = Level.SEVERE;
                LOGGER.log(level, "Failed to execute PingCallback", th);
            }
        }
    }

    public final void addCallback(PingCallback callback) {
        // Callbacks registered here always run on the inline executor, whether queued or run
        // immediately.
        InlineExecutor executor = InlineExecutor.INSTANCE;
        Runnable runnable;
        synchronized (this) {
            if (!this.started) {
                // The callback is a map key, so registering the same one twice before completion
                // keeps a single entry.
                this.callbacks.put(callback, executor);
                return;
            }
            Throwable cause = this.failure;
            if (cause != null) {
                runnable = new CallbackRunnable(callback, cause);
            } else {
                // After acknowledgement the stored elapsed time is replayed, so late callbacks see
                // the same round-trip value as early ones.
                long roundTripTimeNanos = this.startNanos;
                runnable = new TimedCallbackRunnable(callback, roundTripTimeNanos);
            }
        }
        // This runs outside the synchronized block, so an inline callback does not hold this
        // tracker's lock while it executes.
        try {
            executor.execute(runnable);
        } catch (Throwable th) {
            Level level = Level.SEVERE;
            LOGGER.log(level, "Failed to execute PingCallback", th);
        }
    }

    public final void notifyAcknowledged() {
        long roundTripTimeNanos;
        LinkedHashMap<MessageCodec.Listener, Executor> oldCallbacks;
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
            ElapsedTimer ticker = this.ticker;
            // The elapsed time is read inside the lock, so the recorded round trip belongs to the
            // call that completed the ping.
            long elapsedNanos = ticker.elapsed(TimeUnit.NANOSECONDS);
            this.startNanos = elapsedNanos;
            roundTripTimeNanos = elapsedNanos;
            oldCallbacks = this.callbacks;
            this.callbacks = null;
        }
        for (Map.Entry<MessageCodec.Listener, Executor> entry : oldCallbacks.entrySet()) {
            Executor executor = entry.getValue();
            MessageCodec.Listener callback = entry.getKey();
            TimedCallbackRunnable callbackRunnable = new TimedCallbackRunnable(callback, roundTripTimeNanos);
            try {
                executor.execute(callbackRunnable);
            } catch (Throwable th) {
                Level level = Level.SEVERE;
                LOGGER.log(level, "Failed to execute PingCallback", th);
            }
        }
    }
}

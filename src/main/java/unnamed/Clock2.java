/*
 * Supplies a time in nanoseconds; SYSTEM converts wall-clock milliseconds, so its resolution is
 * one millisecond.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public interface Clock2 {
    public static final Clock2 SYSTEM = new Clock2() {
        @Override
        public final long nanoTime() {
            return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        }
    };

    long nanoTime();
}

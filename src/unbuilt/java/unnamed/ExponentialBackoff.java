/*
 * Produces jittered, exponentially growing retry delays in nanoseconds: each nextDelay call
 * returns the stored delay plus a random offset, then grows the stored delay by the multiplier,
 * capped at maxDelay. With the factory's values, the first call returns 1 s ± 0.2 s and stores 1.6
 * s, the second returns 1.6 s ± 0.32 s and stores 2.56 s, and the delay finally stays at 2
 * minutes.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class ExponentialBackoff implements RetryBackoff {
    @Override
    public final long nextDelay() {
        long next = currentDelay;
        double d = next;
        // The cap is applied before jitter, so a returned value can exceed maxDelay by up to
        // jitter times it.
        currentDelay = Math.min((long) (multiplier * d), maxDelay);

        double j = d * jitter;
        double min = -j;
        double max = j;
        // This holds only when d * jitter is non-negative.
        Checks.checkArgument(max >= min);

        // This local shadows the jitter field; since nextDouble is in [0,1), the offset lies in
        // [min, max).
        double jitter = (max - min) * random.nextDouble() + min;
        return next + (long) jitter;
    }

    public Random random;
    public long maxDelay;
    public double multiplier, jitter;
    public long currentDelay;

    public static final class Factory implements RetryBackoff.Provider {
        @Override
        public final ExponentialBackoff create() {
            ExponentialBackoff expoBackoff = new ExponentialBackoff();

            expoBackoff.random = new Random();
            long baseDelay = TimeUnit.SECONDS.toNanos(1);
            long maxDelay = TimeUnit.MINUTES.toNanos(2);
            double multiplier = 1.6;
            double jitter = 0.2;

            expoBackoff.maxDelay = maxDelay;
            expoBackoff.multiplier = multiplier;
            expoBackoff.jitter = jitter;
            expoBackoff.currentDelay = baseDelay;
            return expoBackoff;
        }
    }
}

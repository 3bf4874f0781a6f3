/*
 * Abstract source of a count and a duration in nanoseconds.
 */
package unnamed;

public abstract class Measurement {
    public abstract int getCount();

    public abstract long getDurationNanos();
}

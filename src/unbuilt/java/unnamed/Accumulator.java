/*
 * Declares checks, measurement and several ways of combining a start, end and current value of
 * type PU.
 */
package unnamed;

public interface Accumulator<PU extends ffgo> {
    boolean isEmpty();

    long measure(PU start, PU end, PU current);

    PU replace(PU start, PU end, PU current);

    PU insert(long time, PU start, PU end, PU current);

    PU merge(long time, PU start, PU end, PU current);
}

/*
 * Mutable holder that pairs a fixed source stream with a changeable state and a counter.
 */
package unnamed;

public final class StateHolder3 {
    public StateHolder3(DataStream stream) {
        this.source = stream;
    }

    public final DataStream source;

    public StreamState state;

    public int count;
}

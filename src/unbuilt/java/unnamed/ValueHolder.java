/*
 * Declares get, set and a presence check for a single Value.
 */
package unnamed;

public interface ValueHolder {
    Value getValue();

    void setValue(Value value);

    boolean hasValue();
}

/*
 * Writable extras on top of mn. The constructor copies an initial mn's entries into ulov_4, set
 * adds or replaces one entry, and ulov returns the value stored for a key.
 */
package unnamed;

public final class MutableCreationExtras extends mn {

    @Override
    public final <T> T ulov(mn.vdb<T> key) {
        oz0.lls(key, "key");
        Object value = this.ulov_4.get(key);
        return (T) value;
    }

    public final <T> void set(mn.vdb<T> key, T value) {
        ulov_4.put(key, value);
    }

    // Starts from the empty extras.
    public MutableCreationExtras(int mask) {
        // The mask argument is not used.
        this(mn.ulov.vdb);
    }

    public MutableCreationExtras(mn initialExtras) {
        super();
        oz0.lls(initialExtras, "initialExtras");
        ulov_4.putAll(initialExtras.ulov_4);
    }
}

package unnamed;

/**
 * A no-op implementation of {@link DataSource2}; an empty source where hasNext always evaluates
 * to false.
 */
public final class NullSource implements DataSource2 {

    @Override
    public boolean hasNext() {
        return false;
    }

    /**
     * Returns null, as getRange does, because hasNext never reports anything to read.
     */
    @Override
    public Buffer getBuffer() {
        return null;
    }

    @Override
    public Range getRange() {
        return null;
    }

}

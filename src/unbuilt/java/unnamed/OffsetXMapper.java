/*
 * Applies the mapper to the x part of a packed pair and returns a new packed offset that holds the
 * mapped x and zero as its second part.
 */
package unnamed;

public final class OffsetXMapper extends Lambda implements Function1 {
    public final Function1<Integer, Integer> mapper;

    public OffsetXMapper(Function1<? super Integer, Integer> mapper) {
        super(1);
        this.mapper = (Function1<Integer, Integer>) mapper;
    }

    @Override
    public final Object invoke(Object o) {
        // The x coordinate is kept in the high 32 bits.
        Integer xValue = (int)(((PackedInts) o).packed >> 32);
        // For example, if x is 5 and the mapper returns 7, the result holds pack(7, 0).
        long offset = PackedIntOffsets.pack(((Number) this.mapper.invoke(xValue)).intValue(), 0);
        return new PackedIntOffset(offset);
    }
}

/*
 * Maps a packed pair to a new offset by passing its high 32 bits through the transform and setting
 * the low half to zero.
 */
package unnamed;

public final class IntToPackedPointLambda extends Lambda implements Function1 {
    public final Function1<Integer, Integer> transform;

    public IntToPackedPointLambda(Function1<? super Integer, Integer> transform) {
        super(1);
        this.transform = (Function1<Integer, Integer>) transform;
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PackedInts) obj).packedValue;
        // For packed (5 << 32) | 7 and a doubling transform, the result packs 10 and 0.
        return new PackedIntOffset(IntOffsets.pack(((Number) this.transform.invoke(Integer.valueOf((int) (packed >> 32)))).intValue(), 0));
    }
}

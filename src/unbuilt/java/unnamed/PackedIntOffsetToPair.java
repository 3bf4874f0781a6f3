/*
 * Splits a packed int offset into a PairValue whose x is the high 32 bits and whose y is the low
 * 32 bits, both signed; 0x00000003_FFFFFFFF gives (3, -1).
 */
package unnamed;

public final class PackedIntOffsetToPair extends ArityLambda implements OneArgFunction {
    public static final PackedIntOffsetToPair Instance = new PackedIntOffsetToPair(1);

    public PackedIntOffsetToPair(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PackedIntOffset) obj).packedValue;
        int zero = PackedIntOffset.Zero;
        return new PairValue((int) (packed >> 32), (int) (packed & 4294967295L));
    }
}

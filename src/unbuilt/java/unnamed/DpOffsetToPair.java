/*
 * Unpacks a packed dp offset into a PairValue of its x and y floats, refusing the Unspecified
 * value.
 */
package unnamed;

public final class DpOffsetToPair extends ArityLambda implements OneArgFunction {
    public static final DpOffsetToPair Instance = new DpOffsetToPair(1);

    public DpOffsetToPair(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PackedDpOffset) obj).packedValue;
        long unspecified = PackedDpOffset.Unspecified;
        // An Unspecified offset has no coordinates, so this throws IllegalStateException instead
        // of returning any.
        if (packed == unspecified) {
            String message = "DpOffset is unspecified".toString();
            throw new IllegalStateException(message);
        }
        // The high 32 bits hold x and the low 32 bits hold y as float bits; for example
        // 0x3F800000_40000000 gives x 1.0 and y 2.0.
        float x = Float.intBitsToFloat((int) (packed >> 32));
        if (packed == unspecified) {
            String message2 = "DpOffset is unspecified".toString();
            throw new IllegalStateException(message2);
        }
        float y = Float.intBitsToFloat((int) (packed & 4294967295L));
        return new PairValue(x, y);
    }
}

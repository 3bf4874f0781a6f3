/*
 * Splits a packed long into a PairValue of its signed high and low 32-bit halves;
 * 0x00000001_00000002 gives (1, 2).
 */
package unnamed;

public final class PackedIntsToPair extends ArityLambda implements OneArgFunction {
    public static final PackedIntsToPair Instance = new PackedIntsToPair(1);

    public PackedIntsToPair(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PackedInts) obj).packedValue;
        return new PairValue((int) (packed >> 32), (int) (packed & 4294967295L));
    }
}

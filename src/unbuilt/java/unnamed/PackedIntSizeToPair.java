/*
 * Turns a packed int size into a PairValue of its two components, leaving the bit layout to
 * PackedIntSize.unpackX and unpackY.
 */
package unnamed;

public final class PackedIntSizeToPair extends ArityLambda implements OneArgFunction {
    public static final PackedIntSizeToPair Instance = new PackedIntSizeToPair(1);

    public PackedIntSizeToPair(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PackedIntSize) obj).packedValue;
        return new PairValue(PackedIntSize.unpackX(packed), PackedIntSize.unpackY(packed));
    }
}

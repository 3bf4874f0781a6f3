/*
 * Converts a packed text unit into a PairValue of its two components, with the unpacking done by
 * PackedTextUnit.unpackX and unpackY.
 */
package unnamed;

public final class PackedTextUnitToPair extends ArityLambda implements OneArgFunction {
    public static final PackedTextUnitToPair Instance = new PackedTextUnitToPair(1);

    public PackedTextUnitToPair(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PackedTextUnit) obj).packedValue;
        return new PairValue(PackedTextUnit.unpackX(packed), PackedTextUnit.unpackY(packed));
    }
}

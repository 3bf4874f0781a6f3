/*
 * Rebuilds a PackedIntOffset from a PairValue: each component goes through ValueConverters.toInt
 * first, then the two ints are packed into one long.
 */
package unnamed;

public final class PairToPackedIntOffset extends ArityLambda implements OneArgFunction {
    public static final PairToPackedIntOffset Instance = new PairToPackedIntOffset(1);

    public PairToPackedIntOffset(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        PairValue pairValue = (PairValue) obj;
        long packIntOffset = PackedIntOffsetUtil.pack(ValueConverters.toInt(pairValue.first), ValueConverters.toInt(pairValue.second));
        return new PackedIntOffset(packIntOffset);
    }
}

/*
 * Packs a PairValue into a PackedInts by passing each component through ValueConverters.toInt and
 * combining the two ints with PackedIntsUtil.pack.
 */
package unnamed;

public final class PairToPackedInts extends ArityLambda implements OneArgFunction {
    public static final PairToPackedInts Instance = new PairToPackedInts(1);

    public PairToPackedInts(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        PairValue pairValue = (PairValue) obj;
        long packInts = PackedIntsUtil.pack(ValueConverters.toInt(pairValue.first), ValueConverters.toInt(pairValue.second));
        return new PackedInts(packInts);
    }
}

/*
 * Builds a PackedDpOffset from a PairValue by packing first and second with DpOffsetPacker, the
 * reverse of DpOffsetToPair.
 */
package unnamed;

public final class PairToDpOffset extends ArityLambda implements OneArgFunction {
    public static final PairToDpOffset Instance = new PairToDpOffset(1);

    public PairToDpOffset(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        PairValue pairValue = (PairValue) obj;
        long pack = DpOffsetPacker.pack(pairValue.first, pairValue.second);
        return new PackedDpOffset(pack);
    }
}

/*
 * Packs a PairValue's first and second with StringFormatter.pack and wraps the long as a
 * PackedIntSize, reversing PackedIntSizeToPair.
 */
package unnamed;

public final class PairToIntSizePacked extends ArityLambda implements OneArgFunction {
    public static final PairToIntSizePacked Instance = new PairToIntSizePacked(1);

    public PairToIntSizePacked(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        PairValue pairValue = (PairValue) obj;
        long pack = StringFormatter.pack(pairValue.first, pairValue.second);
        return new PackedIntSize(pack);
    }
}

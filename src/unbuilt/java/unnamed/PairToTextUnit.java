/*
 * Rebuilds a PackedTextUnit from a PairValue by packing its first and second with SequenceKt.pack,
 * reversing PackedTextUnitToPair.
 */
package unnamed;

public final class PairToTextUnit extends ArityLambda implements OneArgFunction {
    public static final PairToTextUnit Instance = new PairToTextUnit(1);

    public PairToTextUnit(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        PairValue pairValue = (PairValue) obj;
        long pack = SequenceKt.pack(pairValue.first, pairValue.second);
        return new PackedTextUnit(pack);
    }
}

/*
 * Pairs each value type with a forward and a reverse function in a TwoWayConverter2. Float, Int
 * and Dp go through a one-float FloatVector1D. DpOffset, TextUnit, IntSize, IntOffset and the
 * packed ints go through a PairValue, and Rect maps between Rect2 and DpRectValue. The Int
 * converter's reverse cast drops any fraction the vector picked up, so 2.6 comes back as 2.
 */
package unnamed;

public final class ConverterTables {

    public static final TwoWayConverter2 FloatConverter = new TwoWayConverter2(NumberToFloatWrapper.Instance, FloatWrapperToFloat.Instance);
    public static final TwoWayConverter2 IntConverter = new TwoWayConverter2(NumberToIntWrapper.Instance, FloatWrapperToInt.Instance);
    public static final TwoWayConverter2 DpConverter = new TwoWayConverter2(DpToFloatWrapper.Instance, FloatWrapperToDp.Instance);
    public static final TwoWayConverter2 DpOffsetConverter = new TwoWayConverter2(DpOffsetToPair.Instance, PairToDpOffset.Instance);
    public static final TwoWayConverter2 TextUnitConverter = new TwoWayConverter2(PackedTextUnitToPair.Instance, PairToTextUnit.Instance);
    public static final TwoWayConverter2 IntSizeConverter = new TwoWayConverter2(PackedIntSizeToPair.Instance, PairToIntSizePacked.Instance);
    public static final TwoWayConverter2 IntOffsetConverter = new TwoWayConverter2(PackedIntOffsetToPair.Instance, PairToPackedIntOffset.Instance);
    public static final TwoWayConverter2 PackedIntsConverter = new TwoWayConverter2(PackedIntsToPair.Instance, PairToPackedInts.Instance);
    public static final TwoWayConverter2 RectConverter = new TwoWayConverter2(RectToDpRect.Instance, DpRectToRect.Instance);
}

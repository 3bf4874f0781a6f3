/*
 * Lays out a string as a paragraph under the given density, style and font resolver, and returns
 * its width and height rounded with MathUtils.roundUp and packed into one long. measureDefault
 * measures the fixed SAMPLE_TEXT.
 */
package unnamed;

public final class TextMeasurer {
    public static final String SAMPLE_TEXT = StringUtils.repeat(10, "");

    public static final long measure(Density density,
                                     TextStyleSpec style,
                                     TextStyleHolder.Resolver resolver,
                                     String str,
                                     int i) {
        EmptyLists emptyList = EmptyLists.INSTANCE;
        // The paragraph is built with ConstraintsFactory.create(0, 0, 15), an empty list, and the
        // caller's int passed through unchanged.
        Paragraph paragraph = ParagraphFactory.create(
                str,
                density,
                ConstraintsFactory.create(0, 0, 15),
                style,
                resolver,
                emptyList,
                i, 64);
        float width = paragraph.width.getValue();
        // The width and height are rounded before packing, so the result holds whole numbers that
        // IntSizes can pack.
        return IntSizes.pack(MathUtils.roundUp(width), MathUtils.roundUp(paragraph.height()));
    }

    public static long measureDefault(Density density, TextStyleSpec style,
                                      TextStyleHolder.Resolver resolver) {
        // The default measurement always uses SAMPLE_TEXT and passes 1 as the int argument.
        long size = measure(
                density,
                style,
                resolver,
                SAMPLE_TEXT,
                1);
        return size;
    }
}

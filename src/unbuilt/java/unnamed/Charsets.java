/*
 * Holds a UTF_8 Charset constant that is resolved once when the class loads. The static block also
 * looks up UTF-16, UTF-16BE, UTF-16LE, US-ASCII and ISO-8859-1. Charset.forName throws for an
 * unsupported name, so the class fails to initialize if any of these is missing. The volatile
 * defaultCharset and fallbackCharset start as null and are not set here.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charsets instance = new Charsets();
    public static volatile Charset defaultCharset;
    public static volatile Charset fallbackCharset;
    public static final Charset UTF_8;

    static {
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(
            forName, "forName(...)"
        );
        UTF_8 = forName;
        // These lookups only confirm that each charset resolves. Their results are not stored.
        Intrinsics.checkNotNullExpressionValue(
            Charset.forName("UTF-16"), "forName(...)"
        );
        Intrinsics.checkNotNullExpressionValue(
            Charset.forName("UTF-16BE"), "forName(...)"
        );
        Intrinsics.checkNotNullExpressionValue(
            Charset.forName("UTF-16LE"), "forName(...)"
        );
        Intrinsics.checkNotNullExpressionValue(
            Charset.forName("US-ASCII"), "forName(...)"
        );
        Intrinsics.checkNotNullExpressionValue(
            Charset.forName(
                "ISO-8859-1"
            ), "forName(...)"
        );
    }
}

/*
 * Returns the given extractor unchanged, with no wrapping and no checks.
 */
package unnamed;

import androidx.media3.extractor.Extractor;

public final class ExtractorUtils {
    public static Extractor identity(Extractor extractor) {
        return extractor;
    }
}

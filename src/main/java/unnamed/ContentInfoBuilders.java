/*
 * Hands the clip and source value straight to the ContentInfo.Builder constructor and returns the
 * new builder unchanged.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilders {
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}

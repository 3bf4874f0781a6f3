/*
 * Function that turns a Bundle into a media3 Cue through Cue.fromBundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.text.Cue;

public final class CueBundleMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return Cue.fromBundle((Bundle) obj);
    }
}

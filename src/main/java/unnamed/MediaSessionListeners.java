/*
 * Declares a static method that takes a media session service listener; its body runs no
 * statements.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class MediaSessionListeners {
    public static void notifyListener(MediaSessionService.Listener listener) {
    }
}

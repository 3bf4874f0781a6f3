/*
 * Builds a media session RemoteUserInfo from a package name, process id and user id, then drops
 * the object.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoHelper {
    public static void create(String packageName, int pid, int uid) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}

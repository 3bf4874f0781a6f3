/*
 * Calls one of three static methods with a stored target and argument, chosen by code: 0, 1 or any
 * other value. Each branch casts target and argument to that method's parameter types, so all
 * three values must be passed as a matching set.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.firebase.firestore.local.LocalStore;

public final class RunnableDispatcher implements Runnable {
    public final int code;
    public final Object target;
    public final Object argument;

    public RunnableDispatcher(int code, Object target, Object argument) {
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int code = this.code;
        Object argument = this.argument;
        Object target = this.target;
        // Any code other than 0 or 1 takes the last branch, so unexpected codes still cast to the
        // LocalStore types.
        switch (code) {
            case 0:
                Util.klgyny((AudioRenderer) target, (PlaybackEvent) argument);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.lls((AudioRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            default:
                LocalStore.dwc((LocalStore) target, (ByteStrings) argument);
                return;
        }
    }
}

/*
 * Runs one of three deferred calls chosen by kind, handing param and param2 to a static method.
 * Kind 0 casts them to an audio EventDispatcher and an Exception, kind 1 to a video
 * EventDispatcher and DecoderCounters, and any other value to a FirestoreClient and a List. All
 * fields are final, so the call and its arguments are fixed at construction.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.firestore.core.FirestoreClient;

import java.util.List;

public final class RendererEventTask implements Runnable {

    public final int kind;
    public final Object param, param2;

    public RendererEventTask(int kind, Object param, Object param2) {
        this.kind = kind;
        this.param = param;
        this.param2 = param2;
    }

    @Override
    public final void run() {
        Object obj = this.param;
        int kind = this.kind;

        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.ivio((AudioRendererEventListener.EventDispatcher) obj, (Exception) param2);
                break;
            case 1:
                VideoRendererEventListener.EventDispatcher.jvegm((VideoRendererEventListener.EventDispatcher) obj, (DecoderCounters) param2);
                break;
            // Any kind other than 0 or 1 lands here, so mismatched arguments only surface as a
            // ClassCastException when run executes.
            default:
                FirestoreClient.jvegm((FirestoreClient) obj, (List) param2);
                break;
        }
    }
}

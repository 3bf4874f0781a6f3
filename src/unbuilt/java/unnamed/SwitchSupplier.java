/*
 * Supplier that picks one of three calls by kind and applies it to the stored target each time get
 * is called, with nothing cached.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.firebase.firestore.local.LocalStore;

public final class SwitchSupplier implements Supplier2 {
    public final int kind;
    public final Object target;

    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 treats target as SimpleBasePlayer.State, 1 treats it as a TrackSelector, and any
        // other value treats it as a LocalStore; a mismatched target throws ClassCastException.
        switch (i) {
            case 0:
                return SimpleBasePlayer.rehhnxfb((SimpleBasePlayer.State) obj);
            case 1:
                return ExoPlayer.Builder.teh((TrackSelector) obj);
            default:
                return ((LocalStore) obj).getIndexManagerForCurrentUser();
        }
    }
}

/*
 * One adapter object serves several media and task callbacks. The type given at construction only
 * affects which class fromBundle rebuilds from a Bundle, while cache keys and notification ids are
 * delegated to helpers.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.google.android.gms.tasks.OnSuccessListener;

public final class MediaCompatAdapter implements Bundleable.Creator, CacheKeyFactory,
        DefaultMediaNotificationProvider.NotificationIdProvider, OnSuccessListener {
    public final int type;

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyHelper.buildDefaultKey(dataSpec);
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        // Delegates the id choice to the builder's ulov for this session.
        return DefaultMediaNotificationProvider.Builder.ulov(mediaSession);
    }

    @Override
    public final void onSuccess(Object result) {
        ((StreamCall) result).halfClose();
    }

    public MediaCompatAdapter(int type) {
        this.type = type;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 0 restores a PlaybackException, and every other value restores a Tracks.Group.
        switch (this.type) {
            case 0:
                return new PlaybackException(bundle);
            default:
                return Tracks.Group.fromBundle(bundle);
        }
    }
}

/*
 * Single-field adapter that implements three media3 callbacks: an extractor factory, a listener
 * event and a cache progress listener. Each method casts source to the type its interface expects
 * and hands it to a static helper. An instance therefore only works through the interface that
 * matches what source holds.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.ExtractorsFactory;

public final class MediaAdapter implements ListenerSet.Event, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory{
    /**
     * Holds an ExtractorsFactory, a SimpleBasePlayer.State or a ProgressiveDownloader, depending
     * on the callback served; the other two methods then fail with ClassCastException.
     */
    public final Object source;
    public MediaAdapter(Object source){
        this.source = source;
    }
    @Override  // androidx.media3.exoplayer.source.ProgressiveMediaExtractor$Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId){
        // Passes the player id along with the cast factory.
        return ProgressiveMediaSource.Factory.ulov((ExtractorsFactory)this.source,playerId);
    }

    @Override  // androidx.media3.common.util.ListenerSet$Event
    public final void invoke(Object obj){
        // The notified object must be a Player.Listener; it is passed along with the cast state.
        SimpleBasePlayer.ars((SimpleBasePlayer.State)this.source,((Player.Listener)obj));
    }

    @Override  // androidx.media3.datasource.cache.CacheWriter$ProgressListener
    public final void onProgress(long length,long bytesCached,long newBytesCached){
        // All three byte counters are passed on unchanged.
        ProgressiveDownloader.ulov((ProgressiveDownloader)this.source,length,bytesCached,newBytesCached);
    }
}

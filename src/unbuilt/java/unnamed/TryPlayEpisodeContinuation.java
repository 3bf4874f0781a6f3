/*
 * Suspension state for SeriesPlayerViewModel's tryPlayEpisode routine; its fields carry the view
 * model, episode index, key, URL and position between calls. invokeSuspend stores the resumed
 * value, sets the sign bit of stateIndex and calls SeriesPlayerViewModel.startPlayback with zero
 * or null arguments and this object as its continuation.
 */
package unnamed;

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

@tq(
   c = "com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel",
   f = "SeriesPlayerViewModel.kt",
   l = {271, 311},
   m = "tryPlayEpisode"
)
public final class TryPlayEpisodeContinuation extends hm {
   public Object result;
   public final SeriesPlayerViewModel viewModel;
   public SeriesPlayerViewModel savedViewModel;
   public int episodeIndex;
   public int stateIndex;
   public String episodeKey;
   public String playbackUrl;
   public long positionMs;

   public TryPlayEpisodeContinuation(SeriesPlayerViewModel viewModel, bm<? super TryPlayEpisodeContinuation> completion) {
      super((bm)completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateIndex |= Integer.MIN_VALUE;
      return SeriesPlayerViewModel.startPlayback(this.viewModel, 0, null, null, 0L, this);
   }
}

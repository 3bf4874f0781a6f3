/*
 * Lifecycle observer that drives a series player view model. On ON_START (ordinal 1) it starts the
 * selected episode at savedPosition, on ON_STOP (ordinal 4) it pauses, and it ignores every other
 * event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

public final class SeriesPlayerStateListener implements LifecycleEventObserver {
   public final SeriesPlayerViewModel viewModel;

   public SeriesPlayerStateListener(SeriesPlayerViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch(event.ordinal()) {
      case 1:
         // A selected id of 0 is skipped, so only a nonzero episode is started.
         if (((Number)this.viewModel.getSelectedEpisodeId().getValue()).intValue() != 0) {
            this.viewModel.playEpisode(((Number)this.viewModel.getSelectedEpisodeId().getValue()).intValue(), this.viewModel.savedPosition);
         }
         break;
      case 2:
      case 3:
      default:
         break;
      case 4:
         this.viewModel.pause();
      }

   }
}

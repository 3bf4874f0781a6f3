/*
 * Compose disposable-effect result that pauses the series player view model when the effect leaves
 * composition or its keys change.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

public final class ViewModelDisposer implements DisposableEffectResult {
    public final SeriesPlayerViewModel viewModel;

    public ViewModelDisposer(SeriesPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        this.viewModel.pause();
    }
}

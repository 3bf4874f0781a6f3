/*
 * Disposable-effect result holding a VodPlayerViewModel; when Compose disposes the effect, on
 * leaving composition or on a key change, it calls stopPlayback on that view model.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel;

public final class VodPlayerDisposable implements DisposableEffectResult {
    public final VodPlayerViewModel viewModel;

    public VodPlayerDisposable(VodPlayerViewModel vodPlayerViewModel) {
        this.viewModel = vodPlayerViewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.viewModel.stopPlayback();
    }
}

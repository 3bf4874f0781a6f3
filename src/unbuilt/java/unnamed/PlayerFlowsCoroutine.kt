package unnamed

import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel
import kotlinx.coroutines.flow.collectLatest

/** Mirrors the player's current position into the view model's position flow. */
suspend fun collectPlayerFlows(viewModel: VodPlayerViewModel) {
    // Suspends until the position flow completes; a newer position cancels any unfinished update.
    viewModel.playerController.currentPosition.collectLatest { position ->
        viewModel.positionFlow.value = position
    }
}

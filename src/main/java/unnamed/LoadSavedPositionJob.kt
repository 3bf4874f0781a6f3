/*
 * Copies one VOD's saved resume position and watch progress from preferences into the view model,
 * using zero when nothing is stored for it.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel
import kotlinx.coroutines.flow.first

/** Carga la posición guardada de reanudación y de reproducción. */
class LoadSavedPositionJob(
    private val model: VodDetailViewModel,
    private val vodId: Int,
) {
    suspend fun run() {
        // first() reads a single snapshot of each map, so later preference changes are not picked
        // up.
        model._resumePosition.value = model.userPreferences.vodPlaybackPositionsFlow.first()[vodId] ?: 0L
        model._playbackProgress.value = model.userPreferences.vodWatchProgressFlow.first()[vodId] ?: 0f
    }
}

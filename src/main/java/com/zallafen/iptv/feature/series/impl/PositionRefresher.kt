/*
 * Reads an episode's saved position and either raises the resume dialog or marks the position
 * loaded and plays from zero.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class PositionRefresher(
    private val viewModel: SeriesPlayerViewModel,
    private val episodeId: Int,
    private val positionLoaded: MutableState<Boolean>,
    private val savedPosition: MutableLongState,
    private val showResumeDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns early once the position is marked loaded. The resume branch leaves the flag
        // unset, so a later call reads the position again.
        if (positionLoaded.value) return
        savedPosition.longValue = viewModel.loadSavedPosition(episodeId)
        // Offer to resume only when more than five seconds were saved.
        if (savedPosition.longValue > 5000) {
            showResumeDialog.value = true
        } else {
            positionLoaded.value = true
            viewModel.playEpisode(episodeId, 0L)
        }
    }
}

/*
 * Applies the current scale mode to the player view when one is attached. It then stores the view
 * model's scale mode through the live aspect ratio preference.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

class ResizeModeCoroutine(
    private val model: SeriesPlayerViewModel,
    private val playerViewState: MutableState<PlayerView?>,
    private val scaleModeState: State<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val playerView = playerViewState.value
        // A null view skips resizing, but the preference is still saved. Any mode string not
        // listed falls through to 3.
        if (playerView != null) {
            // Maps the scale mode to the player's resize mode values
            playerView.resizeMode = when (scaleModeState.value) {
                "fit" -> 0
                "16:9" -> 1
                "4:3" -> 2
                else -> 3
            }
        }
        // The saved value comes from the view model, not from the state used for resizing.
        val scaleMode = model.scaleMode.value
        model.userPreferences.setLiveAspectRatio(scaleMode)
    }
}

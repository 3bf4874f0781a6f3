/*
 * Sets the player view's resize mode from a string setting, then logs the view model's current
 * hint value through its playback logger.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

internal fun applyResizeMode(
    model: VodPlayerViewModel,
    playerViewState: MutableState<PlayerView?>,
    resizeModeState: State<String>
) {
    val view = playerViewState.value

    // Only "fit" selects fit and any other value selects fill; a null view skips this, but logging
    // still runs.
    view?.resizeMode = if (resizeModeState.value == "fit") {
        AspectRatioFrameLayout.RESIZE_MODE_FIT
    } else {
        AspectRatioFrameLayout.RESIZE_MODE_FILL
    }

    val flow = model.hint.value
    val hintLogger = model.playbackLogger
    hintLogger.log(flow)
}

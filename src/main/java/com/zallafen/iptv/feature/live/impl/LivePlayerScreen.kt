package com.zallafen.iptv.feature.live.impl

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import unnamed.EpgStripKt
import unnamed.ErrorMessage
import unnamed.PlaybackState
import unnamed.PlayerTouchControls

/**
 * The full-screen live player of the route live/{streamId}: the channel's picture, with its strip
 * (name, number, logo) for a few seconds after it starts or changes, and after a tap. Channel down
 * (or down on the D-pad) zaps to the previous channel of the list, from the first to the last, as
 * the view model offers. A channel that fails shows the error, whose OK leaves.
 */
@Composable
fun LivePlayerScreen(streamId: Int, onBack: () -> Unit, viewModel: LivePlayerViewModel = hiltViewModel()) {
    val state by viewModel.playerState.collectAsStateWithLifecycle()
    val name by viewModel.channelNameFlow.collectAsStateWithLifecycle()
    val number by viewModel.channelNumberFlow.collectAsStateWithLifecycle()
    val icon by viewModel.channelIconFlow.collectAsStateWithLifecycle()
    val hudVisible = remember { mutableStateOf(true) }
    val focus = remember { FocusRequester() }
    LaunchedEffect(streamId) { viewModel.playChannel(streamId) }
    LaunchedEffect(number, hudVisible.value) {
        if (hudVisible.value) {
            delay(5000)
            hudVisible.value = false
        }
    }
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    Box(
        Modifier.fillMaxSize().background(Color.Black).focusRequester(focus)
            .onKeyEvent {
                val zap = it.type == KeyEventType.KeyDown && (it.key == Key.ChannelDown || it.key == Key.DirectionDown)
                if (zap) {
                    viewModel.playPreviousChannel()
                    hudVisible.value = true
                }
                zap
            }
            .focusable()
    ) {
        AndroidView(
            factory = { PlayerView(it).apply { useController = false; player = viewModel.playerController.exoPlayer } },
            modifier = Modifier.fillMaxSize(),
            onRelease = { it.player = null },
        )
        PlayerTouchControls(visible = hudVisible.value, onTap = { hudVisible.value = !hudVisible.value })
        if (hudVisible.value && name.isNotEmpty()) {
            EpgStripKt.EpgStrip(name, "$number", icon, Modifier.align(Alignment.BottomCenter).padding(24.dp), currentComposer, 0, 0)
        }
        if (state is PlaybackState.PlaybackError) ErrorMessage(message = null, onRetry = onBack)
    }
}

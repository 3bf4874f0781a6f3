package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Connects VodViewModel state and callbacks to VodScreen; the default model is scoped to the
 * nearest ViewModelStoreOwner.
 */
@Composable
fun VodRoute(
    onMovieClick: (Int) -> Unit,
    model: VodViewModel = viewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so these flows are not read while
    // the screen is in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val watchProgress by model.watchProgress.collectAsStateWithLifecycle()
    val selectedStream by model.selectedStreamState.collectAsStateWithLifecycle()
    val selectedInfo by model.selectedInfoState.collectAsStateWithLifecycle()
    val playlistId by model.playlistId.collectAsStateWithLifecycle()

    VodScreen(
        uiState = uiState,
        watchProgress = watchProgress,
        selectedStream = selectedStream,
        selectedInfo = selectedInfo,
        onVodFocused = model::onVodFocused,
        onMovieClick = onMovieClick,
        onCategorySelected = model::onCategorySelected,
        onSearchQueryChanged = model::onSearchQueryChanged,
        enterSearchMode = model::enterSearchMode,
        playlistId = playlistId,
        syncData = model::syncData,
        lockCategory = model::lockCategory,
        unlockCategory = model::unlockCategory,
        saveCategoryOrder = model::saveCategoryOrder
    )
}

/*
 * Fills the backdrop from the stored series' cover, sets Loading, then replaces it with Success or
 * Error from the full info request. Cast handling is launched separately on the view model scope.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.fetchCastPhotos

suspend fun SeriesDetailViewModel.loadSeriesInfo(seriesId: Int) {
        // First, try to load the series from the repository to show its cover
        try {
            val s = seriesRepository.getSeriesById(seriesId)
            // An empty or null cover leaves the backdrop null, and lookup failures are ignored.
            if (s != null) backdropUrl.value = s.cover.takeIf { !it.isNullOrEmpty() }
        } catch (_: Exception) {
        }
        _uiState.value = SeriesDetailUiState.Loading.INSTANCE
        try {
            val info = seriesRepository.getSeriesInfo(seriesId)
            _uiState.value = SeriesDetailUiState.Success(info)
            // The backdrop image wins over the cover; with neither, the backdrop becomes null.
            backdropUrl.value = info.details.backdrop.takeIf { !it.isNullOrEmpty() } ?: info.details.cover.takeIf { !it.isNullOrEmpty() }
            if (!info.details.cast.isNullOrEmpty()) {
                // Fetch cast photos in the background
                viewModelScope.launch { 
                    fetchCastPhotos(this, info.details.cast)
                }
            }
        } catch (e: Exception) {
            _uiState.value = SeriesDetailUiState.Error()
        }
}

/*
 * Holds what a series detail screen observes: a UI state that starts as Loading, preference flows
 * turned into StateFlows, cast photos, an error message and a backdrop URL. Favorites are
 * collected eagerly for the view model's whole life, while episode progress and watched episodes
 * stop collecting five seconds after the last subscriber leaves. Both screen calls run in
 * viewModelScope.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.network.TmdbApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.FirebaseConfigManager
import unnamed.SeriesRepository
import unnamed.ToggleFavoriteCoroutine
import unnamed.UserPreferences

@HiltViewModel
class SeriesDetailViewModel @Inject constructor(
    val seriesRepository: SeriesRepository,
    val userPreferences: UserPreferences,
    val tmdbApiService: TmdbApiService,
    val firebaseConfigManager: FirebaseConfigManager
) : ViewModel() {
    /**
     * The underscored flows are public and mutable, so any holder of this view model can write
     * them.
     */
    val _uiState = MutableStateFlow<SeriesDetailUiState>(SeriesDetailUiState.Loading.INSTANCE)
    val uiState = _uiState.asStateFlow()
    
    // Favorites management
    val favoriteSeriesIds = userPreferences.favoriteSeriesIdsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    // Episode progress
    val episodeProgress = userPreferences.seriesEpisodeProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    // Watched episodes
    val watchedEpisodes = userPreferences.seriesLastEpisodeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    val _castPhotos = MutableStateFlow<Map<String, String>>(emptyMap())
    val castPhotos = _castPhotos.asStateFlow()

    /**
     * Null means no error, and only code inside this class can set it.
     */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    /** The backdrop shown behind the details: the series' cover at first, then its backdrop. */
    val backdropUrl = MutableStateFlow<String?>(null)

    // The screen's calls; their bodies are SeriesInfoLoadCoroutine and ToggleFavoriteCoroutine.
    fun loadSeries(seriesId: Int) {
        // Each call launches a separate coroutine, so repeated calls can overlap.
        viewModelScope.launch { loadSeriesInfo(seriesId) }
    }

    fun toggleFavorite(seriesId: Int) {
        // Builds ToggleFavoriteCoroutine from this view model and the id, then invokes it at once.
        viewModelScope.launch { ToggleFavoriteCoroutine(this@SeriesDetailViewModel, seriesId)() }
    }
}

package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AuthManager

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val liveStreamDao: LiveStreamDao,
    private val vodStreamDao: VodStreamDao,
    private val seriesDao: SeriesDao,
    repository: IptvRepository,
    private val authManager: AuthManager,
) : ViewModel() {

    val categories = repository.categories
    val expiryText: Flow<String> = authManager.activationDetails
        .map { activation: DeviceActivation? -> formatExpiry(activation?.expiry) }
    /**
     * Keeps only the first 25 movies.
     */
    val movieRows = repository.getVodStreams()
        .map { movies: List<VodStream> -> movies.take(25) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    /**
     * Splits series into rows of at most 25, e.g. 60 series give rows of 25, 25 and 10.
     */
    val seriesRows = repository.getSeries()
        .map { series -> series.chunked(25) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val mutableSubtitle = MutableStateFlow("")
    val subtitle = mutableSubtitle.asStateFlow()

    init {
        viewModelScope.launch {
            // Content counts as present if either the repository lists or the stored counts are
            // non-empty.
            val ready = combine(
                combine(
                    repository.liveStreams,
                    repository.vodStreams,
                    repository.series,
                ) { live, movies, series -> live.isNotEmpty() || movies.isNotEmpty() || series.isNotEmpty() },
                combine(
                    liveStreamDao.observeCount(),
                    vodStreamDao.observeCount(),
                    seriesDao.observeCount(),
                ) { liveCount, movieCount, seriesCount -> liveCount > 0 || movieCount > 0 || seriesCount > 0 },
            ) { hasStreams, hasStoredContent -> hasStreams || hasStoredContent }
            // Suspends until any content is available.
            coroutineScope { ready.first { it } }
        }
        // Only a status of exactly "active" triggers a lookup; an inactive or null activation
        // leaves the previous subtitle unchanged.
        viewModelScope.launch {
            authManager.activationDetails
                .map { activation: DeviceActivation? -> activation?.status == "active" }
                .collect { active ->
                    if (!active) return@collect
                    // A failed expiry lookup becomes null, so the subtitle is cleared to an empty
                    // string and the collector keeps running for later activation updates.
                    val expiry: Long? = try {
                        authManager.fetchExpiry()
                    } catch (e: Exception) {
                        null
                    }
                    mutableSubtitle.value = formatExpiry(expiry)
                }
        }
    }

    /**
     * Expiry is read as epoch milliseconds and formatted in the default locale; null gives an
     * empty string.
     */
    private fun formatExpiry(expiry: Long?): String {
        if (expiry == null) return ""
        return DateFormat.getDateInstance().format(Date(expiry))
    }
}

package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.*
import unnamed.LiveRepository
import unnamed.SeriesRepository
import unnamed.SessionManager
import unnamed.DeviceIdManager
import unnamed.ActivationMapper
import unnamed.UserPreferences
import unnamed.SyncDataUseCase
import unnamed.VodRepository
import unnamed.ViewModelTagHolder
import unnamed.WeatherInfo
import unnamed.WeatherFetchCoroutine
import unnamed.EpgSyncUseCase
import unnamed.startPeriodicSync
import unnamed.SubscribeActivationUseCase

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val liveRepository: LiveRepository,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    @Suppress("UNUSED_PARAMETER")
    activationManager: ActivationMapper,
    private val userPreferences: UserPreferences,
    private val contentFilter: SyncDataUseCase?,
    private val categoryOverrides: CategoryOverridesRepository
) : ViewModelTagHolder() {
    /**
     * Eagerly starts collecting at once. "6" is shown until the preference flow emits.
     */
    val gridColumns: StateFlow<String> = userPreferences.gridColumnsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "6")
    val language: StateFlow<String> = userPreferences.languageFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "en")
    val autoRefreshEnabled: StateFlow<Boolean> = userPreferences.autoRefreshEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val showPosters: StateFlow<Boolean> = userPreferences.showPostersFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val skinName: StateFlow<String> = userPreferences.profileNameFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "ghostwolf")

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    private val syncingState = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = syncingState.asStateFlow()

    private val startupLoadingState = MutableStateFlow(false)
    val isStartupLoading: StateFlow<Boolean> = startupLoadingState.asStateFlow()

    private val mutableWeather = MutableStateFlow<WeatherInfo?>(null)
    val weather: StateFlow<WeatherInfo?> = mutableWeather.asStateFlow()

    val liveCount: StateFlow<Int> = liveRepository.observeAll().map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val vodCount: StateFlow<Int> = vodRepository.observeAll().map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val seriesCount: StateFlow<Int> = seriesRepository.observeAll().map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val sessionUser: StateFlow<String> = sessionManager.rawPasswordFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector leaves. A
     * brief resubscribe therefore does not restart it.
     */
    val deviceId: StateFlow<String> = deviceIdManager.deviceIdFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    val sessionToken: StateFlow<String> = sessionManager.rawExpDateFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    val deviceActivation: StateFlow<DeviceActivation?> = flowOf<DeviceActivation?>(null)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    var lastSyncTime: Long = 0
    /**
     * The initial dash matches what formatExpiry returns for null.
     */
    val expiryLabel: StateFlow<String> = deviceActivation.map { formatExpiry(it?.expiresAt) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "\u2014")
    val statusLabel: StateFlow<String> = deviceActivation.map { it?.m3uUrl ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val trialLabel: StateFlow<String> = deviceActivation.map { if (it?.isTrial == true) "Trial" else "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val remainingLabel: StateFlow<String> = deviceActivation.map { it?.activationKey ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val mutableSubtitle = MutableStateFlow("\u2014")
    val subtitle: StateFlow<String> = mutableSubtitle.asStateFlow()

    /**
     * Caps the list at the first 20 items.
     */
    val recentVod: StateFlow<List<VodStream>> = vodRepository.getLatest().map { it.take(20) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val recentSeries: StateFlow<List<Series>> = seriesRepository.getLatest().map { it.take(20) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val progressByVod: StateFlow<Map<Int, Float>> = userPreferences.vodWatchProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())
    val progressBySeries: StateFlow<Map<Int, Float>> = userPreferences.seriesWatchProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * flatMapLatest cancels the previous query whenever the category set changes. flowOn moves the
     * upstream work to Dispatchers.Default.
     */
    val vodByCategory: StateFlow<List<VodStream>> = userPreferences.vodCategoryIdsFlow
        .flatMapLatest { categories ->
            vodRepository.getStreamsByIds(categories.toList())
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val seriesByCategory: StateFlow<List<Series>> = userPreferences.seriesCategoryIdsFlow
        .flatMapLatest { categories ->
            seriesRepository.getSeriesByIds(categories.toList())
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val vodFavorites: StateFlow<List<VodStream>> = userPreferences.favoriteVodFlow
        .flatMapLatest { ids ->
            // Keeps the order of the stored id list.
            vodRepository.getStreamsByIds(ids).map { vods -> vods.sortedBy { ids.indexOf(it.id) } }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Keeps the order of the stored id list, the same way as the VOD favorites.
     */
    val seriesFavorites: StateFlow<List<Series>> = userPreferences.parsedIntSetFlow
        .flatMapLatest { ids ->
            seriesRepository.getSeriesByIds(ids).map { series -> series.sortedBy { ids.indexOf(it.id) } }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        categoryOverrides.refreshConfig()
        loadWeather()
        viewModelScope.launch { EpgSyncUseCase(this@DashboardViewModel, false) }
        viewModelScope.launch { startPeriodicSync(this@DashboardViewModel) }
        loadWeather()
        // Set before the waiting coroutine starts, so collectors see true before it can be reset
        // to false.
        startupLoadingState.value = true
        viewModelScope.launch {
            val liveFlow = liveRepository.observeAll()
            val vodFlow = vodRepository.observeAll()
            val seriesFlow = seriesRepository.observeAll()
            // Becomes true as soon as any one of the three lists is non-empty. Empty lists on
            // every side keep it false.
            val loadedFlows = combine(liveFlow, vodFlow, seriesFlow) { channels, vods, series ->
                channels.isNotEmpty() || vods.isNotEmpty() || series.isNotEmpty()
            }
            val liveCountFlow = liveRepository.count
            val vodCountFlow = vodRepository.count
            val seriesCountFlow = seriesRepository.count
            // A second readiness signal based on the count flows. It is OR-ed with the list-based
            // one.
            val readinessFlow = combine(liveCountFlow, vodCountFlow, seriesCountFlow) { live, vod, series ->
                live > 0 || vod > 0 || series > 0
            }
            // Waits until any content is available, but no longer than the timeout.
            withTimeoutOrNull(6000L) {
                // The wait ends on whichever signal first reports content. first { it } suspends
                // until then. withTimeoutOrNull gives up after 6000 ms and returns null instead of
                // throwing.
                loadedFlows.combine(readinessFlow) { hasLoaded, hasCounts ->
                    hasLoaded || hasCounts
                }.first { it }
            }
            // Reached whether content arrived or the timeout expired, so the startup flag is
            // cleared in both cases.
            startupLoadingState.value = false
        }
        viewModelScope.launch { SubscribeActivationUseCase(this@DashboardViewModel) }
        viewModelScope.launch {
            // True only when the trimmed key is exactly 16 characters long. distinctUntilChanged
            // means the block below runs only when this result changes, not on every emission.
            deviceActivation.map { it?.activationKey?.trim()?.length == 16 }
                .distinctUntilChanged()
                .collect { canSync ->
                    if (canSync) {
                        SubscribeActivationUseCase(this@DashboardViewModel)
                        loadWeather()
                    }
                }
        }
    }

    fun loadWeather() {
        viewModelScope.launch {
            // The fetch runs on Dispatchers.IO. The result is assigned back on viewModelScope's
            // dispatcher.
            mutableWeather.value = withContext(Dispatchers.IO) { WeatherFetchCoroutine() }
        }
    }

    /**
     * Maps null to a dash and zero or negative values to "Lifetime". Any other value is read as
     * epoch milliseconds. Locale.US keeps the month abbreviation in English whatever the device
     * language.
     */
    private fun formatExpiry(ms: Long?): String {
        if (ms == null) return "—"
        if (ms <= 0) return "Lifetime"
        return try {
            SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(ms))
        } catch (_: Exception) { "—" }
    }

    /**
     * Returns false if auto-start is off, is unconfirmed, or the version is blocked. It also
     * returns false when no last channel is stored, that channel is no longer in the database, or
     * any lookup throws.
     */
    suspend fun shouldLaunchToLive(): Boolean {
        return try {
            if (!userPreferences.autoStartFlow.first() || !userPreferences.launchToLiveFlow.first() ||
                userPreferences.isVersionBlocked()) return false
            // A missing stored id ends the check early with false.
            val lastId = userPreferences.getLastLiveChannelId() ?: return false
            liveRepository.getStreamById(lastId) != null
        } catch (_: Exception) {
            false
        }
    }
}

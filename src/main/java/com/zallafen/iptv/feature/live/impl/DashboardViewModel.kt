/*
 * Builds the dashboard's screen state as StateFlows drawn from the live, VOD and series
 * repositories, the activation mapper and user preferences. Most flows use Eagerly so they hold a
 * value from creation, and the rest use WhileSubscribed(5000). The init block refreshes category
 * overrides, starts weather loading and two sync coroutines, then holds isStartupLoading true
 * until any content appears or 6 seconds pass. The subtitle comes from the portal expiry, which is
 * read once the activation status is "active". Several mutable flows are internal, so code in the
 * same module can write them while screens see only the read-only views.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel as ViewModelTagHolder
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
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
import unnamed.WeatherInfo
import unnamed.WeatherFetchCoroutine
import unnamed.DashboardSyncCoroutine
import unnamed.ManualRefresh
import unnamed.MarkDashboardActiveJob
import unnamed.syncData

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val liveRepository: LiveRepository,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    private val activationManager: ActivationMapper,
    val userPreferences: UserPreferences,
    val syncDataUseCase: SyncDataUseCase,
    val categoryOverridesRepository: CategoryOverridesRepository
) : ViewModelTagHolder() {

    /**
     * A cold flow, not a StateFlow, so each collector starts its own category query.
     */
    val categories = liveRepository.observeCategories()
    /**
     * A null activation or null expiry gives the dash, and an expiry of zero or less gives
     * "Lifetime".
     */
    val expiryText: Flow<String> = activationManager.activationFlow
        .map { activation: DeviceActivation? -> formatExpiry(activation?.expiry) }
    /**
     * Passes null to getStreams and keeps the first 25 items. WhileSubscribed(5_000) keeps the
     * query running for 5 seconds after the last collector leaves, so a quick resubscribe does not
     * restart it.
     */
    val movieRows = vodRepository.getStreams(null)
        .map { movies: List<VodStream> -> movies.take(25) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    /**
     * Splits the series into rows of 25. For example, 60 series give rows of 25, 25 and 10, and an
     * empty list gives no rows.
     */
    val seriesRows = seriesRepository.getSeries(null)
        .map { series -> series.chunked(25) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Holds "en" until the preference emits, and starts at creation so screens read a value at
     * once.
     */
    val language: StateFlow<String> = userPreferences.languageFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "en")
    val dashboardStyle: StateFlow<String> = userPreferences.dashboardStyleFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "ghostwolf")

    /**
     * Internal, so code in the same module can set it while screens read only isLoading.
     */
    internal val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    internal val syncingState = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = syncingState.asStateFlow()

    /**
     * Set true in init and cleared by the readiness wait there, whether content arrives or the
     * timeout ends it.
     */
    private val startupLoadingState = MutableStateFlow(false)
    val isStartupLoading: StateFlow<Boolean> = startupLoadingState.asStateFlow()

    /**
     * Null until the first loadWeather result arrives, and each later call overwrites it.
     */
    private val mutableWeather = MutableStateFlow<WeatherInfo?>(null)
    val weather: StateFlow<WeatherInfo?> = mutableWeather.asStateFlow()

    // Each count adds up the stream counts that the type's categories carry.
    val liveCount: StateFlow<Int> = CategoryCountFlow(liveRepository.observeCategories()).stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val vodCount: StateFlow<Int> = CategoryCountFlow(vodRepository.observeCategories()).stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val seriesCount: StateFlow<Int> = CategoryTotalFlow(seriesRepository.observeCategories()).stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val sessionUser: StateFlow<String> = sessionManager.rawPasswordFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val deviceId: StateFlow<String> = deviceIdManager.deviceIdFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    val sessionExpDate: StateFlow<String> = sessionManager.rawExpDateFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    val deviceActivation: StateFlow<DeviceActivation?> = activationManager.activationFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    var lastSyncTime: Long = 0
    /**
     * Because this flow collects eagerly, it keeps the WhileSubscribed deviceActivation flow
     * subscribed for the life of the ViewModel.
     */
    val expiryLabel: StateFlow<String> = deviceActivation.map { formatExpiry(it?.expiry) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "\u2014")
    /**
     * Empty when there is no activation or its key is null.
     */
    val activationKey: StateFlow<String> = deviceActivation.map { it?.key ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Starts as the dash and is written only by subscribeActivation.
     */
    private val mutableSubtitle = MutableStateFlow("\u2014")
    val subtitle: StateFlow<String> = mutableSubtitle.asStateFlow()

    /**
     * Both recent lists keep only the first 20 items the repository returns.
     */
    val recentVod: StateFlow<List<VodStream>> = vodRepository.getLatest().map { it.take(20) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val recentSeries: StateFlow<List<Series>> = seriesRepository.getLatest().map { it.take(20) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Maps are keyed by Int id and start empty until preferences emit.
     */
    val progressByVod: StateFlow<Map<Int, Float>> = userPreferences.vodWatchProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())
    val progressBySeries: StateFlow<Map<Int, Float>> = userPreferences.seriesWatchProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * flatMapLatest cancels the previous query whenever the id list changes. flowOn moves the
     * upstream work to Dispatchers.Default.
     */
    val recentlyWatchedVod: StateFlow<List<VodStream>> = userPreferences.recentlyWatchedVodFlow
        .flatMapLatest { ids ->
            RecentMoviesFlow(vodRepository.getStreamsByIds(ids.toList()), ids)
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Works like recentlyWatchedVod, and a new id set cancels the previous series query.
     */
    val recentlyWatchedSeries: StateFlow<List<Series>> = userPreferences.recentlyWatchedSeriesFlow
        .flatMapLatest { ids ->
            RecentSeriesFlow(seriesRepository.getSeriesByIds(ids.toList()), ids)
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * For example, stored ids [7, 3, 9] with results [3, 9, 7] come out as [7, 3, 9].
     */
    val vodFavorites: StateFlow<List<VodStream>> = userPreferences.favoriteVodFlow
        .flatMapLatest { ids ->
            // Keeps the order of the stored id list.
            vodRepository.getStreamsByIds(ids.toList()).map { vods -> vods.sortedBy { ids.indexOf(it.id) } }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Sorts by each id's position in the stored list, the same way as vodFavorites.
     */
    val seriesFavorites: StateFlow<List<Series>> = userPreferences.favoriteSeriesIdsFlow
        .flatMapLatest { ids ->
            seriesRepository.getSeriesByIds(ids.toList()).map { series -> series.sortedBy { ids.indexOf(it.id) } }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Starts several coroutines in viewModelScope that run alongside each other, so the order of
     * the launches does not fix the order in which their work completes.
     */
    init {
        categoryOverridesRepository.refreshConfig()
        loadWeather()
        // Starts a sync with false as its flag, next to the coroutine launched on the following
        // line.
        viewModelScope.launch { syncData(this@DashboardViewModel, false) }
        viewModelScope.launch { DashboardSyncCoroutine(this@DashboardViewModel)() }
        loadWeather()
        // Set before the readiness coroutine below is launched, since that coroutine is what
        // clears it.
        startupLoadingState.value = true
        viewModelScope.launch {
            val liveFlow = liveRepository.observeCategories()
            val vodFlow = vodRepository.observeCategories()
            val seriesFlow = seriesRepository.observeCategories()
            // True once any of the three category lists is non-empty.
            val loadedFlows = combine(liveFlow, vodFlow, seriesFlow) { channels, vods, series ->
                channels.isNotEmpty() || vods.isNotEmpty() || series.isNotEmpty()
            }
            val liveCountFlow = liveRepository.getCount()
            val vodCountFlow = vodRepository.getCount()
            val seriesCountFlow = seriesRepository.getCount()
            // True once any of the three counts is above zero, which can happen before the
            // category lists fill.
            val readinessFlow = combine(liveCountFlow, vodCountFlow, seriesCountFlow) { live, vod, series ->
                live > 0 || vod > 0 || series > 0
            }
            // Waits until any content is available, but no longer than the timeout.
            withTimeoutOrNull(6000L) {
                // first { it } finishes on the first true value. If none comes within 6000 ms,
                // withTimeoutOrNull returns null, the result is ignored, and loading clears in
                // both cases.
                loadedFlows.combine(readinessFlow) { hasLoaded, hasCounts ->
                    hasLoaded || hasCounts
                }.first { it }
            }
            startupLoadingState.value = false
        }
        viewModelScope.launch { subscribeActivation() }
        viewModelScope.launch {
            // Only a trimmed key of exactly 16 characters counts. distinctUntilChanged makes only
            // a change from false to true trigger a run, so for example null then a valid key runs
            // the body once.
            deviceActivation.map { it?.key?.trim()?.length == 16 }
                .distinctUntilChanged()
                .collect { canSync ->
                    if (canSync) {
                        // Each call starts a new activation collector that runs next to the one
                        // launched earlier in init.
                        subscribeActivation()
                        loadWeather()
                    }
                }
        }
    }

    /**
     * Launches its collector and returns at once. Inactive or null activations are skipped, so the
     * subtitle keeps its last value.
     */
    private fun subscribeActivation() {
        viewModelScope.launch {
            activationManager.activationFlow
                .map { activation: DeviceActivation? -> activation?.status == "active" }
                .collect { active ->
                    if (!active) return@collect
                    // A failed expiry lookup becomes null, so the subtitle shows the dash and the
                    // collector keeps running for later activation updates.
                    val expiry: Long? = try {
                        liveRepository.getPortalExpiry()
                    } catch (e: Exception) {
                        null
                    }
                    // Reads the expiry fresh from the portal on each active emission instead of
                    // using the activation's own expiry.
                    mutableSubtitle.value = formatExpiry(expiry)
                }
        }
    }

    /** Marks the dashboard as the last screen shown. */
    suspend fun load() = MarkDashboardActiveJob(this).run(viewModelScope)

    /**
     * Delegates to ManualRefresh, which receives this ViewModel.
     */
    suspend fun refresh() = ManualRefresh(this)()

    /**
     * Fetches on Dispatchers.IO, then writes the result back on the scope's dispatcher, replacing
     * any earlier weather.
     */
    fun loadWeather() {
        viewModelScope.launch {
            mutableWeather.value = withContext(Dispatchers.IO) { WeatherFetchCoroutine().invokeSuspend(Unit) as WeatherInfo? }
        }
    }

    /**
     * Formats with a US locale in the device's default time zone. Null gives "—", zero or less
     * gives "Lifetime", and a formatting error also falls back to "—".
     */
    private fun formatExpiry(ms: Long?): String {
        if (ms == null) return "—"
        if (ms <= 0) return "Lifetime"
        return try {
            SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(ms))
        } catch (_: Exception) { "—" }
    }

    /**
     * Returns true only when auto-start and launch-to-live are both on, the version is not
     * blocked, a last channel id is stored, and that channel still exists. Any exception gives
     * false.
     */
    suspend fun shouldLaunchToLive(): Boolean {
        return try {
            if (!userPreferences.autoStartFlow.first() || !userPreferences.launchToLiveFlow.first() ||
                userPreferences.isVersionBlocked()) return false
            val lastId = userPreferences.getLastLiveChannelId() ?: return false
            liveRepository.getStreamById(lastId) != null
        } catch (_: Exception) {
            false
        }
    }
}

/*
 * Backs the settings screen by turning preference, session, device and activation flows into
 * StateFlows a UI can read, and by forwarding user actions to suspend functions that write
 * preferences or sync data. Most preference values use SharingStarted.Eagerly, so they start
 * collecting as soon as the ViewModel is built. Session details, language and the category lists
 * use WhileSubscribed(5000), so they collect only while observed and for five seconds after. The
 * init block fetches a QR URL once. Several action wrappers pass this ViewModel itself to outside
 * helpers, and its public fields, including the underscored MutableStateFlows, are what those
 * helpers can reach.
 */
package com.zallafen.iptv.feature.settings.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.ActivationMapper
import unnamed.SetLiveAspectRatio
import unnamed.SetWallpaperCoroutine
import unnamed.ShowAllCategoriesCoroutine
import unnamed.ToggleCategoryCoroutine
import unnamed.clearMyData
import unnamed.setDashboardStyleCoroutine
import unnamed.setParentalPinCoroutine
import unnamed.setVodPlayer
import unnamed.AuthRepository
import unnamed.CategoryDao
import unnamed.EpgDao
import unnamed.FavoriteDao
import unnamed.FirebaseConfigManager
import unnamed.DeviceIdManager
import unnamed.LiveRepository
import unnamed.LiveStreamDao
import unnamed.SeriesDao
import unnamed.SeriesRepository
import unnamed.SessionManager
import unnamed.SyncDataType
import unnamed.SyncDataUseCase
import unnamed.SyncStatus
import unnamed.UiState
import unnamed.UserPreferences
import unnamed.VodRepository
import unnamed.VodStreamDao

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    activationManager: ActivationMapper,
    val userPreferences: UserPreferences,
    val preferenceStore: SyncDataUseCase,
    categoryOverrides: CategoryOverridesRepository,
    private val liveRepository: LiveRepository,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    val categoryDao: CategoryDao,
    val liveStreamDao: LiveStreamDao,
    val vodStreamDao: VodStreamDao,
    val seriesDao: SeriesDao,
    val epgDao: EpgDao,
    val favoriteDao: FavoriteDao,
    val firebaseConfigManager: FirebaseConfigManager
) : ViewModel() {

    /**
     * Until the preference flow first emits, readers see "category". Eagerly keeps the value
     * current even when no screen collects it.
     */
    val contentLoadingMode = userPreferences.contentLoadingModeFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "category")

    /**
     * Holds an empty string until the remote fetch in init succeeds.
     */
    private val _whatsAppQrUrl = MutableStateFlow("")
    val whatsAppQrUrl: StateFlow<String> = _whatsAppQrUrl.asStateFlow()

    /**
     * This block must stay below the _whatsAppQrUrl declaration. Property initializers and init
     * blocks run in source order, and viewModelScope starts the launch immediately, so an earlier
     * position would touch an uninitialized field. Any exception leaves whatsAppQrUrl at its empty
     * default.
     */
    init {
        // Usamos viewModelScope.launch para ejecutar el método suspendido
        viewModelScope.launch {
            try {
                val url = firebaseConfigManager.getWhatsAppQrUrl()
                _whatsAppQrUrl.value = url
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    /**
     * With WhileSubscribed(5000), a short gap with no collector, such as a configuration change,
     * does not restart the upstream. The last value stays cached for the next collector.
     */
    val language = userPreferences.languageFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "en")
    /**
     * A null activation or a null key both map to "", so consumers never see null.
     */
    val activationKey = activationManager.activationFlow
        .map { it?.key ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val autoPlayEnabled = userPreferences.autoStartFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val notificationsEnabled = userPreferences.notificationsEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val parentalLockEnabled = userPreferences.parentalLockEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * combine emits only after all five flows have emitted at least once, so UiState() is shown
     * until then. The lambda passes expDate before macAddress to match UiState's parameter order,
     * not the combine order. Swapping them would put the MAC into the expiry field.
     */
    val uiState: StateFlow<UiState> = combine(
        deviceIdManager.deviceIdFlow,
        sessionManager.rawPasswordFlow,
        sessionManager.rawServerUrlFlow,
        sessionManager.rawMacFlow,
        sessionManager.rawExpDateFlow
    ) { deviceId, password, serverUrl, macAddress, expDate ->
        UiState(deviceId, password, serverUrl, expDate, macAddress)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState())

    /**
     * Held only in memory, so it resets to "" whenever the ViewModel is recreated.
     */
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _dialogVisible = MutableStateFlow(false)
    val dialogVisible: StateFlow<Boolean> = _dialogVisible.asStateFlow()

    val playerEngine = userPreferences.playerEnginePrefFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "exoplayer")
    val vodPlayer = userPreferences.vodPlayerFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "exoplayer")
    val dashboardStyle = userPreferences.dashboardStyleFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "ghostwolf")

    /**
     * Each list is emptyList() until its repository flow first emits.
     */
    val liveCategories = liveRepository.observeCategories()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val vodCategories = vodRepository.observeCategories()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val seriesCategories = seriesRepository.observeCategories()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Eagerly means that reading .value gives the stored set as soon as the preference flow has
     * emitted, even if no UI is subscribed.
     */
    val hiddenLiveCategories = userPreferences.hiddenLiveCategoriesFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    val hiddenVodCategories = userPreferences.hiddenVodCategoriesFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    val hiddenSeriesCategories = userPreferences.hiddenSeriesCategoriesFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    val _syncStatus = MutableStateFlow(SyncStatus())
    val syncStatus: StateFlow<SyncStatus> = _syncStatus.asStateFlow()

    /**
     * Starts as null, before any sync step has been set.
     */
    val _syncStep = MutableStateFlow<SyncDataType?>(null)
    val syncStep: StateFlow<SyncDataType?> = _syncStep.asStateFlow()

    val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    var loadJob: Job? = null

    val fontFamily = userPreferences.fontNameFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "varelaround")
    /**
     * Aspect ratio is kept as a string, defaulting to "1".
     */
    val aspectRatio = userPreferences.liveAspectRatioFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "1")
    val scaleMode = userPreferences.fillModePrefFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "fill")

    // The settings screen's actions; their bodies are the files beside this one.
    suspend fun setLanguage(language: String) = setLanguage(this, language)
    /**
     * DataStore edit applies the change atomically and suspends until it is persisted. If the
     * write fails, the exception reaches the caller.
     */
    suspend fun setFont(font: String) { userPreferences.dataStore.edit { it[userPreferences.appFont] = font } }
    suspend fun setLivePlayer(player: String) { userPreferences.dataStore.edit { it[userPreferences.livePlayer] = player } }
    suspend fun setVodPlayer(player: String) = setVodPlayer(this, player)
    /**
     * Each call builds a new helper instance and invokes it, so no state carries over between
     * calls.
     */
    suspend fun setWallpaper(wallpaper: String) = SetWallpaperCoroutine(this, wallpaper)()
    suspend fun setLiveAspectRatio(ratio: String) = SetLiveAspectRatio(this, ratio)()
    suspend fun setDashboardStyle(style: String) = setDashboardStyleCoroutine(style)
    suspend fun setParentalPin(pin: String) = setParentalPinCoroutine(pin)
    suspend fun clearData() = clearMyData(this)
    /**
     * Each call builds a new helper bound to this ViewModel and the given mode.
     */
    suspend fun showAllCategories(mode: String) = ShowAllCategoriesCoroutine(this, mode).run()
    suspend fun toggleCategoryExclusion(type: String, categoryId: String) = ToggleCategoryCoroutine(this, type, categoryId).toggle()
    // The ids in the order the Manage Categories list shows them.
    suspend fun saveCategories(order: List<String>, type: String) = userPreferences.setCategoryOrder(type, order)

    // Fetches the three category lists again; one that fails keeps what Room holds.
    suspend fun refreshCategories() {
        // The three syncs run one after another, not in parallel. Each has its own runCatching, so
        // if the VOD sync throws, the series sync still runs. Any failure is discarded, and the
        // caller gets no result or error back.
        runCatching { liveRepository.syncCategories() }
        runCatching { vodRepository.syncCategories() }
        runCatching { seriesRepository.syncCategories() }
    }
}

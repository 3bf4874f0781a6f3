package com.zallafen.iptv.feature.vod.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.VodInfo
import com.zallafen.iptv.core.model.VodStream
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.CategoryOverrideFlow
import unnamed.CategorySelection
import unnamed.CategoryUnlocker
import unnamed.KickOffFullCatalogSync
import unnamed.OverrideApplier
import unnamed.UserPreferences
import unnamed.VodRepository
import unnamed.VodSmartSync
import unnamed.saveCategoryOrder as saveCategoryOrderCoroutine
import unnamed.syncData

/**
 * The movies screen (VodRoute), the VOD twin of SeriesViewModel: the categories with the
 * pseudo-categories "latest", "favorites" and "recently", a search of three or more characters,
 * locked and reordered categories, and the focused movie with its info. The coroutine bodies are
 * the files that take it: VodSmartSync, SyncDataContinuation, KickOffFullCatalogSync,
 * SaveCategoryOrderCoroutine and CategoryUnlocker.
 */
@HiltViewModel
class VodViewModel @Inject constructor(
    val repository: VodRepository,
    val userPreferences: UserPreferences,
    categoryOverrides: CategoryOverridesRepository,
) : ViewModel() {

    val watchProgress: StateFlow<Map<Int, Float>> =
        userPreferences.vodWatchProgressFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())
    val playlistId: StateFlow<String> =
        userPreferences.activePlaylistFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    /** The parental PIN that unlocks a locked category, as on the live and series screens. */
    val parentalPin: StateFlow<String> = userPreferences.parentalPinFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "3536")

    /** The selected category or pseudo-category; null in search mode. */
    val categoryFilter = MutableStateFlow<String?>("latest")
    private val searchQuery = MutableStateFlow("")

    /** Set while the full catalogue sync of the search mode runs. */
    val isFullSyncing = MutableStateFlow(false)
    /** Every category is stored: the "all" loading mode, or a full catalogue sync that succeeded. */
    val allCategoriesLoaded = MutableStateFlow(false)
    private val isSyncingCategory = MutableStateFlow(false)

    private val selectedStream = MutableStateFlow<VodStream?>(null)
    val selectedStreamState: StateFlow<VodStream?> = selectedStream.asStateFlow()
    private val selectedInfo = MutableStateFlow<VodInfo?>(null)
    val selectedInfoState: StateFlow<VodInfo?> = selectedInfo.asStateFlow()
    private var infoJob: Job? = null

    /** Categories fetched, or found stored, in this session: revisiting one skips the lookup. */
    val fetchedCategoryIds = mutableSetOf<String>()
    /** The content loading mode: "all" keeps every movie stored, otherwise a category loads when opened. */
    @Volatile var selectedType: String = "all"

    val uiState: StateFlow<VodListState> = combine(
        repository.observeCategories(),
        // The list waits 150 ms after the last keystroke, as the series screen's does.
        combine(categoryFilter, searchQuery.debounce(150), userPreferences.favoriteVodFlow,
            userPreferences.recentlyWatchedVodFlow, allCategoriesLoaded, ::CategorySelection)
            .flatMapLatest { selection -> streamsFor(selection).map { selection to it } },
        repository.getLatest(),
        combine(userPreferences.hiddenVodCategoriesFlow, userPreferences.lockedVodCategoriesFlow, userPreferences.categoryOrderVodFlow, ::Triple),
        combine(isSyncingCategory, isFullSyncing, CategoryOverrideFlow(categoryOverrides.overrides, "vod"), ::Triple),
    ) { categories, (selection, streams), latest, (hidden, locked, order), (syncingCategory, fullSyncing, override) ->
        val visible = categories.filter { it.id !in hidden }
        // Categories with a saved position go after the others, sorted by that position.
        val position = order.withIndex().associate { it.value to it.index }
        val ordered = OverrideApplier.applyOverride(
            visible.filter { it.id !in position } + visible.filter { it.id in position }.sortedBy { position[it.id] }, override)
        VodListState.Success(ordered, streams, latest, selection.catId, selection.query, selection.favs, locked,
            selection.recent, selection.catId, syncingCategory, fullSyncing)
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), VodListState.Loading.INSTANCE)

    private fun streamsFor(selection: CategorySelection): Flow<List<VodStream>> = when {
        // In search mode nothing shows before every category is stored.
        !selection.fullyLoaded && selection.catId == null -> flowOf(emptyList())
        selection.query.length >= 3 -> repository.searchStreams(selection.query)
        // One or two characters give an empty list instead of a search.
        selection.query.isNotBlank() -> flowOf(emptyList())
        selection.catId == "latest" -> repository.getLatest()
        selection.catId == "favorites" -> repository.getStreamsByIds(selection.favs.toList())
        // Newest first, as the history stores them; ids of movies no longer stored are skipped.
        selection.catId == "recently" -> repository.getStreamsByIds(selection.recent)
            .map { found -> selection.recent.mapNotNull { id -> found.firstOrNull { it.id == id } } }
        selection.catId == null -> flowOf(emptyList())
        else -> repository.getStreams(selection.catId)
    }

    init {
        viewModelScope.launch {
            userPreferences.contentLoadingModeFlow.collect { mode ->
                selectedType = mode
                if (mode == "all") allCategoriesLoaded.value = true
            }
        }
        viewModelScope.launch { VodSmartSync(this@VodViewModel).smartSync() }
        viewModelScope.launch {
            // In the per-category mode a category with nothing stored is fetched when opened; a
            // failed fetch is not recorded, so opening it again retries.
            categoryFilter.collectLatest { id ->
                if (id == null || id in listOf("latest", "favorites", "recently")) return@collectLatest
                if (selectedType == "all" || id in fetchedCategoryIds) return@collectLatest
                if (runCatching { repository.getStreams(id).first() }.getOrDefault(emptyList()).isNotEmpty()) {
                    fetchedCategoryIds += id
                    return@collectLatest
                }
                isSyncingCategory.value = true
                runCatching { repository.syncStreamsByCategory(id) }.onSuccess { fetchedCategoryIds += id }
                isSyncingCategory.value = false
            }
        }
    }

    /** The focused movie, and its info from the panel once it arrives. */
    fun onVodFocused(stream: VodStream?) {
        selectedStream.value = stream
        selectedInfo.value = null
        infoJob?.cancel()
        if (stream == null) return
        infoJob = viewModelScope.launch { selectedInfo.value = runCatching { repository.getVodInfo(stream.id) }.getOrNull() }
    }

    fun onCategorySelected(categoryId: String) {
        categoryFilter.value = categoryId
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
    }

    /** Search covers every movie, so the full catalogue is synced first unless it is stored. */
    fun enterSearchMode() {
        categoryFilter.value = null
        if (!allCategoriesLoaded.value && !isFullSyncing.value) viewModelScope.launch(block = KickOffFullCatalogSync(this))
    }

    fun syncData() {
        viewModelScope.launch { syncData(this@VodViewModel) }
    }

    fun lockCategory(categoryId: String) {
        viewModelScope.launch { userPreferences.lockCategory("vod", categoryId) }
    }

    fun unlockCategory(categoryId: String) {
        viewModelScope.launch { CategoryUnlocker(this@VodViewModel, categoryId).unlockCategory() }
    }

    fun saveCategoryOrder(order: List<String>) {
        viewModelScope.launch { saveCategoryOrderCoroutine(order) }
    }
}

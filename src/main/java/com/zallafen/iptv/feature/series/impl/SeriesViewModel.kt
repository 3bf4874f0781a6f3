/*
 * Drives the series browsing screen by merging stored categories, the current selection or search
 * query, user preferences and server-side category overrides into one SeriesUiState stream.
 * Selection and query go through a nested combine whose flatMapLatest picks a repository feed. The
 * outer combine then hides, orders, overrides and age-filters that feed before emitting Success.
 * Init blocks report categories to the overrides repository, mirror the selected filter into the
 * selected category, fetch a category on demand outside "all" mode, and leave an empty latest feed
 * for the first real category.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.SeriesInfo
import com.zallafen.iptv.feature.series.impl.SeriesUiState.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.CategoryOverrideFlow
import unnamed.LockCategoryCoroutine
import unnamed.OverrideApplier
import unnamed.SaveCategoryOrderCoroutine2
import unnamed.SeriesRepository
import unnamed.SeriesSelection
import unnamed.SyncDataCoroutine
import unnamed.kickOffFullCatalogSyncIfNeeded
import unnamed.UserPreferences

/**
 * The view model is handed to SyncDataCoroutine, LockCategoryCoroutine,
 * SaveCategoryOrderCoroutine2 and kickOffFullCatalogSyncIfNeeded, which work on its public
 * members.
 */
@HiltViewModel
class SeriesViewModel @Inject constructor(
    val seriesRepository: SeriesRepository,
    val userPreferences: UserPreferences,
    private val categoryOverrides: CategoryOverridesRepository
) : ViewModel() {

    /**
     * Eager sharing keeps the value current before any screen subscribes; the initial value holds
     * only until the preference flow emits.
     */
    val parentalPin: StateFlow<String> = userPreferences.parentalPinFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "3536")

    /**
     * Init blocks and property initializers run in textual order, so this block uses only
     * constructor parameters. Each category list the repository emits is reported under "series".
     */
    init {
        categoryOverrides.refreshConfig()
        viewModelScope.launch {
            seriesRepository.observeCategories().collect { serverList ->
                categoryOverrides.reportCategories("series", serverList)
            }
        }
    }

    val watchProgress: StateFlow<Map<Int, Float>> = userPreferences.seriesWatchProgressFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * Null means search mode (set by enterSearchMode). "latest", "favorites" and "recently" are
     * virtual ids served without a real category.
     */
    val _selectedCategoryId = MutableStateFlow<String?>("latest")
    private val _selectedFilter = MutableStateFlow("latest")
    private val _searchQuery = MutableStateFlow("")

    val _isFullSyncing = MutableStateFlow(false)

    /**
     * Set true once the loading mode is "all". While false, search mode with a null category
     * yields an empty list.
     */
    val _allCategoriesLoaded = MutableStateFlow(false)

    private val _highlightedSeries = MutableStateFlow<Series?>(null)
    val highlightedSeries = _highlightedSeries.asStateFlow()

    private val _seriesInfo = MutableStateFlow<SeriesInfo?>(null)
    val seriesInfo = _seriesInfo.asStateFlow()

    /**
     * Waits 150 ms after the last keystroke, so typing does not restart a repository search on
     * every character.
     */
    val debouncedQuery = _searchQuery.debounce(150)

    val uiState: StateFlow<SeriesUiState> = combine(
        seriesRepository.observeCategories(),
        combine(
            _selectedCategoryId,
            debouncedQuery,
            userPreferences.favoriteSeriesIdsFlow,
            userPreferences.recentlyWatchedSeriesFlow,
            _allCategoriesLoaded
        ) { s, q, fav, recent, all -> SeriesSelection(s, q, fav, recent, all) }
            .flatMapLatest { state ->
                val q = state.query
                // Branches are checked in order, so an unloaded catalogue in search mode gives
                // nothing even for a long query. A two-letter query such as "ab" is neither blank
                // nor long enough, so it also yields an empty list, while "abc" searches.
                val listFlow: Flow<List<Series>> = when {
                    !state.fullyLoaded && state.categoryId == null -> flowOf(emptyList())
                    q.length >= 3 -> seriesRepository.searchSeries(q)
                    q.isBlank() -> when (state.categoryId) {
                        "latest" -> seriesRepository.getLatest()
                        "favorites" -> seriesRepository.getSeriesByIds(state.favorites.toList())
                        "recently" -> seriesRepository.getSeriesByIds(state.recent)
                        null -> flowOf(emptyList())
                        else -> seriesRepository.getSeries(state.categoryId!!)
                    }
                    else -> flowOf(emptyList())
                }
                // The list is paired with the selection that produced it, so the outer block can
                // tell whether the list matches the current selection.
                listFlow.map { state to it }
            },
        seriesRepository.getLatest(),
        _selectedCategoryId,
        userPreferences.hiddenSeriesCategoriesFlow,
        combine(
            userPreferences.favoriteSeriesIdsFlow,
            combine(userPreferences.lockedSeriesCategoriesFlow, userPreferences.recentlyWatchedSeriesFlow) { locked, recent -> Pair(locked, recent) }
        ) { favorites, (locked, recent) -> Triple(favorites, locked, recent) },
        _isFullSyncing,
        userPreferences.categoryOrderSeriesFlow,
        CategoryOverrideFlow(categoryOverrides.overrides, "series")
    ) { values ->
        val categories = values[0] as List<Category>
        // Indices follow the argument order of the outer combine; list is the result for the
        // selection in source, latest is always the latest feed.
        val (source, list) = values[1] as Pair<SeriesSelection, List<Series>>
        val latest = values[2] as List<Series>
        var selected = values[3] as String?
        val hidden = values[4] as Set<String>
        // Built by the nested combine as favourites, locked category ids, and recent series ids in
        // stored order.
        val triple = values[5] as Triple<Set<Int>, Set<String>, List<Int>>
        val isFullSyncing = values[6] as Boolean
        val order = values[7] as List<String>
        val override = values[8] as CategoryTypeOverride?
        val favorites = triple.first
        val locked = triple.second
        var recent = triple.third

        var mapped = categories.filter { it.id !in hidden }
        // Categories with a saved position go after the others, sorted by that position
        if (order.isNotEmpty()) {
            // Example: order ["b","a"] with categories a, b, c gives positions {b:0, a:1}. The
            // unsorted c stays first, followed by b then a, giving [c, b, a].
            val position = order.withIndex().associate { it.value to it.index }
            val sorted = mapped.filter { it.id in position }.sortedBy { position[it.id]!! }
            mapped = mapped.filter { it.id !in position } + sorted
        }
        val ordered = OverrideApplier.applyOverride(mapped, override)

        // A hidden category can't stay selected; fall back to the first visible one
        if (selected != null && selected !in listOf("latest", "favorites", "recently") &&
            selected in hidden && ordered.isNotEmpty()
        ) {
            // Writing the flow makes combine emit again with the new id, and the local is also
            // updated so this emission already shows a visible category.
            _selectedCategoryId.value = ordered.first().id
            selected = ordered.first().id
        }

        // Built from all categories, hidden ones included, by matching each category name.
        val restrictedCategoryIds = categories
            .filter { UserPreferences.AdultCategoryFilter.isAdultCategory(it.name) }
            .map { it.id }
            .toSet()

        // History is pruned only when the list came from the recently feed for the same recent
        // ids. A list left over from another selection would otherwise drop valid entries.
        if (selected == "recently" && source.categoryId == "recently" && source.query.isBlank() && source.recent == recent) {
            val byId = list.associateBy { it.id }
            val validRecentIds = recent.filter { it in byId }
            // Drop ids of series that no longer exist from the stored history
            if (validRecentIds.size != recent.size) {
                // Saved asynchronously, and the recent preference flow then emits the pruned list
                // again.
                viewModelScope.launch { userPreferences.setRecentSeries(validRecentIds) }
            }
            recent = validRecentIds
        }

        // Favourites, recently watched and search results exclude restricted categories, while
        // latest and a chosen category are shown unchanged. Recently keeps history order: recent
        // [7, 3] gives series 7 then 3, whatever the list order.
        val series = when {
            selected == "favorites" -> list.filter { it.id in favorites && it.categoryId !in restrictedCategoryIds }
            selected == "recently" -> {
                val byId = list.associateBy { it.id }
                recent.mapNotNull { byId[it] }.filter { it.categoryId !in restrictedCategoryIds }
            }
            // Reads the raw query, not the debounced one, so it follows what is typed right now.
            _searchQuery.value.isNotBlank() -> list.filter { it.categoryId !in restrictedCategoryIds }
            else -> list
        }

        Success(ordered, series, latest, selected, _searchQuery.value, favorites, locked, recent, _selectedFilter.value, isFullSyncing)
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SeriesUiState.Loading.INSTANCE)

    /**
     * Holds categories already found locally or synced, so each is fetched at most once. Failed
     * syncs are not added, so selecting the category again retries.
     */
    val fetchedCategoryIds = mutableSetOf<String>()

    /**
     * Written by the mode collector and read by the category collector. The start value "all"
     * disables on-demand fetching until the preference says otherwise.
     */
    @Volatile var contentMode: String = "all"

    init {
        viewModelScope.launch {
            userPreferences.contentLoadingModeFlow.collect { newMode ->
                contentMode = newMode
                // Only ever set to true, so leaving "all" mode does not mark the catalogue
                // unloaded again.
                if (newMode == "all") _allCategoriesLoaded.value = true
            }
        }

        viewModelScope.launch {
            _selectedFilter.collect { catId ->
                _selectedCategoryId.value = catId
            }
        }

        viewModelScope.launch {
            // collectLatest cancels a lookup or sync still running when the user picks another
            // category.
            _selectedCategoryId.collectLatest { catId ->
                if (catId == null || catId in listOf("latest", "favorites", "recently")) return@collectLatest
                if (contentMode == "all" || catId in fetchedCategoryIds) return@collectLatest

                // Fetch the category from the server only when nothing of it is stored locally
                val local = runCatching { seriesRepository.getSeries(catId).first() }.getOrDefault(emptyList())
                if (local.isNotEmpty()) {
                    fetchedCategoryIds += catId
                    return@collectLatest
                }
                runCatching { seriesRepository.syncSeriesByCategory(catId) }
                    .onSuccess { fetchedCategoryIds += catId }
            }
        }

        viewModelScope.launch {
            // After 2.5 s, if the user is still on latest and the latest feed is empty (a read
            // error counts as empty), the first non-virtual category is selected. The selection is
            // checked again because the user may have moved during the suspending reads.
            delay(2500)
            if (_selectedCategoryId.value != "latest") return@launch
            val latestEmpty = runCatching { seriesRepository.getLatest().first().isEmpty() }.getOrDefault(true)
            if (!latestEmpty) return@launch
            val categories = runCatching { seriesRepository.observeCategories().first() }.getOrDefault(emptyList())
            val nonVirtual = categories.firstOrNull { it.id !in listOf("latest", "favorites", "recently") }
            if (nonVirtual != null && _selectedCategoryId.value == "latest") {
                // Going through _selectedFilter lets its collector update the selected category as
                // well.
                _selectedFilter.value = nonVirtual.id
            }
        }

        viewModelScope.launch { SyncDataCoroutine(this@SeriesViewModel).syncData(this) }
    }

    /**
     * Only the most recent focus keeps a running info request.
     */
    private var infoJob: Job? = null

    /** The focused series, and its info from the panel once it arrives. */
    fun onSeriesFocused(series: Series) {
        _highlightedSeries.value = series
        _seriesInfo.value = null
        // Cancelling the older request stops a slow reply from overwriting the info of the newly
        // focused series. A failed request leaves the info null.
        infoJob?.cancel()
        infoJob = viewModelScope.launch { _seriesInfo.value = runCatching { seriesRepository.getSeriesInfo(series.id) }.getOrNull() }
    }

    fun onCategorySelected(categoryId: String) {
        _selectedFilter.value = categoryId
        // Setting the category directly makes the change visible at once rather than waiting for
        // the filter collector.
        _selectedCategoryId.value = categoryId
    }

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    /** Search covers every series, so the full catalogue is synced first unless it is stored. */
    fun enterSearchMode() {
        _selectedCategoryId.value = null
        // A full sync starts only when the catalogue is not yet loaded and no sync is already
        // running.
        if (!_allCategoriesLoaded.value && !_isFullSyncing.value) viewModelScope.launch { kickOffFullCatalogSyncIfNeeded(this@SeriesViewModel) }
    }

    fun syncData() {
        viewModelScope.launch { SyncDataCoroutine(this@SeriesViewModel).syncData(this) }
    }

    fun lockCategory(categoryId: String) {
        viewModelScope.launch { LockCategoryCoroutine(this@SeriesViewModel, categoryId)() }
    }

    fun unlockCategory(categoryId: String) {
        // Unlocking writes the preference directly, while locking goes through
        // LockCategoryCoroutine.
        viewModelScope.launch { userPreferences.unlockCategory("series", categoryId) }
    }

    fun saveCategoryOrder(order: List<String>) {
        viewModelScope.launch { SaveCategoryOrderCoroutine2(this@SeriesViewModel, order).run() }
    }
}

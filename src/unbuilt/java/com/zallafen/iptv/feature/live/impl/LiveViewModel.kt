package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes the live channel list and category list, and loads a category's streams when it is
 * selected. The defaults tie it to application-wide singletons and the app database.
 */
class LiveViewModel(
    private val favoritesRepository: FavoritesRepository = FavoritesRepository,
    private val userPreferences: UserPreferences = UserPreferences,
    private val liveStreamDao: LiveStreamDao = TvApplication.database.liveStreamDao(),
    private val categoryOverrides: CategoryOverrides = CategoryOverrides,
) : ViewModel() {
    // Categories whose streams are already known to be stored locally.
    private val collapsedCategories = mutableSetOf<String>()
    private var categoryFilter: String? = null

    private val selectedCategoryId = MutableStateFlow<String?>(null)

    private val refreshing = MutableStateFlow(false)

    private val visibleStreams = combine(
        selectedCategoryId,
        userPreferences.observePlaylist(),
        favoritesRepository.observeLiveFavoriteIds(),
    ) { categoryFilter, query, favoriteIds ->
        // Favorite ids only matter while the favorites pseudo-category is selected.
        Triple(categoryFilter, query.trim(), if (categoryFilter == FAVORITES_CATEGORY_ID) favoriteIds else emptySet())
    }.flatMapLatest { (categoryFilter, query, favoriteIds) ->
        when (categoryFilter) {
            null -> liveStreamDao.observeStreamsByCategories(categoryOverrides("live", query))
            // With no favorites, an empty list is emitted without querying the database.
            FAVORITES_CATEGORY_ID -> if (favoriteIds.isEmpty()) {
                flowOf(emptyList<LiveStream>())
            } else {
                liveStreamDao.observeStreamsByIds(StreamIds(favoriteIds))
            }
            else -> liveStreamDao.observeStreamsByCategory(categoryFilter)
        }
    }

    /**
     * WhileSubscribed(5_000) keeps the upstream flows running for 5 s after the last collector
     * leaves.
     */
    val liveChannels: StateFlow<List<LiveChannelUiModel>> = combine(
        visibleStreams,
        favoritesRepository.observeLiveFavoriteIds(),
        userPreferences.observeShowAdultContent(),
        userPreferences.defaultedStringFlow,
        refreshing,
    ) { streams, favoriteIds, showAdultContent, adultPin, isRefreshing ->
        LiveFilterInput(streams, favoriteIds, showAdultContent, adultPin, isRefreshing)
    }.map { input ->
        if (!input.showAdultContent && !input.adultPin.isNullOrBlank()) {
            // Adult streams are hidden only when adult content is off and a non-blank PIN is set.
            // Without a PIN they stay listed.
            input.streams.filterNot { it.isAdult }.map { it.toUiModel(it.id in input.favoriteIds) }
        } else {
            input.streams.map { it.toUiModel(it.id in input.favoriteIds) }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList(),
    )

    val availableCategories: StateFlow<List<CategoryUiModel>> = combine(
        liveStreamDao.observeAvailableCategories(StreamIds),
        liveStreamDao.observeFavoriteCount(),
        userPreferences.contentLoadingModeFlow,
        liveStreamDao.observeCategories(),
        refreshing,
    ) { streamCategoryIds, favoritesCount, playlist, categories, isRefreshing ->
        buildCategories(streamCategoryIds, categories, favoritesCount, playlist)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList(),
        )

    init {
        viewModelScope.launch {
            liveStreamDao.observeCategories().collect { categories ->
                categoryOverrides.updateCategories("live", categories)
            }
        }
        viewModelScope.launch {
            selectedCategoryId.collect { categoryFilter = it }
        }
        viewModelScope.launch {
            // collectLatest cancels an unfinished loadCategory when the selection changes, so only
            // the newest category is polled.
            selectedCategoryId.collectLatest { categoryId -> loadCategory(categoryId) }
        }
    }

    fun selectCategory(categoryId: String?) {
        // Clearing the set makes each new selection check the local cache again instead of
        // trusting an earlier result.
        collapsedCategories.clear()
        selectedCategoryId.value = categoryId
    }

    private suspend fun loadCategory(categoryId: String?) {
        // The "all categories" and favorites views have no single category to fetch.
        if (categoryId == null || categoryId == FAVORITES_CATEGORY_ID) return
        // If the preference cannot be read, per-category loading is assumed.
        val playlist = runCatching { userPreferences.contentLoadingModeFlow.first() }.getOrDefault(DEFAULT_LOAD_MODE)
        // Everything is loaded up front in this mode, nothing to fetch per category.
        if (playlist == LOAD_MODE_ALL) return
        if (categoryId in collapsedCategories) return
        val cached = runCatching {
            liveStreamDao.observeStreamsByCategory(categoryId).first()
        }.getOrDefault(emptyList())
        if (cached.isNotEmpty()) {
            collapsedCategories += categoryId
            return
        }

        refreshing.value = true
        try {
            // Retry a few times, waiting between attempts, until the category's streams are available.
            repeat(PREFETCH_ATTEMPTS) {
                // A failed lookup counts as "not loaded yet" and uses up one attempt.
                val loaded = runCatching { liveStreamDao.containsStream(categoryId) }.getOrDefault(false)
                if (loaded) {
                    collapsedCategories += categoryId
                    return
                }
                // Waits only between attempts, never after the last: 8 attempts with 7 waits of
                // 1,200 ms give up after about 8.4 s.
                if (it < PREFETCH_ATTEMPTS - 1) delay(PREFETCH_DELAY_MS)
            }
        } finally {
            // Runs on cancellation too, so switching categories mid-poll never leaves the
            // refreshing flag stuck on.
            refreshing.value = false
        }
    }

    /**
     * Suspends because it looks up the category name once per stream.
     */
    private suspend fun LiveStream.toUiModel(isFavorite: Boolean): LiveChannelUiModel =
        LiveChannelUiModel(
            streamId = id,
            name = name,
            logoUrl = iconUrl,
            categoryId = categoryId,
            categoryName = liveStreamDao.getCategoryName(categoryId),
            number = number,
            playbackUrl = playbackUrl,
            isFavorite = isFavorite,
            isAdult = isAdult,
        )

    private data class LiveFilterInput(
        val streams: List<LiveStream>,
        val favoriteIds: Set<String>,
        val showAdultContent: Boolean,
        val adultPin: String?,
        val refreshing: Boolean,
    )

    private companion object {
        const val FAVORITES_CATEGORY_ID = "favorites"
        const val LOAD_MODE_ALL = "all"
        const val DEFAULT_LOAD_MODE = "category"
        const val PREFETCH_ATTEMPTS = 8
        const val PREFETCH_DELAY_MS = 1_200L
    }
}

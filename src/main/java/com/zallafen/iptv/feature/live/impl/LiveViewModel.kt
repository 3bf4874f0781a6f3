/*
 * Drives a live TV screen. It turns a category selection, a debounced search query and the
 * favourite set into the visible channel list, fetches a category's streams on demand, and plays
 * channels through the injected player with retries. Selecting a category writes
 * selectedCategoryId. That value is mirrored into categoryFilter for the channel list and triggers
 * loadCategory through collectLatest, so a newer selection cancels an older fetch. A startup
 * coroutine picks the engine, the first category and a channel to auto-play, while a polling loop
 * restarts the stream when playback stops advancing. Channel changes go through playChannel, which
 * keeps one playbackJob and cancels the previous one first.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.AdultModeRequest
import unnamed.CategoryOverrideFlow
import unnamed.EngineType
import unnamed.LiveRepository
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.StreamUrlFactory
import unnamed.UserPreferences
import unnamed.enterSearchModeCoroutine
import unnamed.saveCategoryOrder as saveCategoryOrderAction
import unnamed.syncDataAction

/**
 * Exposes the live channel list and category list, and loads a category's streams when it is
 * selected; plays the chosen channel.
 */
@HiltViewModel
class LiveViewModel @Inject constructor(
    internal val liveRepository: LiveRepository,
    private val player: PlayerController,
    private val authUrlBuilder: StreamUrlFactory,
    private val stalkerResolver: StalkerStreamResolver,
    internal val userPreferences: UserPreferences,
    private val categoryOverrides: CategoryOverridesRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    // Categories whose streams are already known to be stored locally.
    internal val collapsedCategories = mutableSetOf<String>()

    /** Job de reproducción en curso; se cancela al cambiar de canal. */
    private var playbackJob: Job? = null
    var autoPlayHandled = false
    /** Engine del perfil activo (null = aún no cargado, se usa ExoPlayer como fallback). */
    private var playerEngine: EngineType? = null
    /** true desde que se elige un canal para reproducir. */
    @Volatile private var channelSelected = false

    /**
     * Shared eagerly so the current PIN can be read synchronously; the literal is only the value
     * held until the preference flow first emits.
     */
    val parentalPin: StateFlow<String> = userPreferences.parentalPinFlow.stateIn(
        viewModelScope, SharingStarted.Eagerly, "3536"
    )

    /**
     * Kotlin runs initialisers and init blocks in source order, so this block runs before the
     * properties below exist and touches only constructor parameters. Every category list the
     * repository emits, including later changes, is reported under the "live" key.
     */
    init {
        categoryOverrides.refreshConfig()
        viewModelScope.launch {
            liveRepository.observeCategories().collect { categories ->
                categoryOverrides.reportCategories("live", categories)
            }
        }
    }

    /** Modo de proporción persistido ("fill" por defecto). */
    val fillMode: StateFlow<String> = userPreferences.fillModePrefFlow.stateIn(
        viewModelScope, SharingStarted.Eagerly, "fill"
    )

    /**
     * Written by selectCategory, by the startup coroutine and by playChannel's category lookup.
     * Its changes drive both categoryFilter and loadCategory through the collectors in the second
     * init block.
     */
    internal val selectedCategoryId = MutableStateFlow<String?>(null)
    // null = aún sin categoría elegida, distinto de "favorites" o de un categoryId.
    private val categoryFilter = MutableStateFlow<String?>(null)
    /**
     * The raw query goes straight to uiState so the field shows each keystroke, while the channel
     * list reads only the debounced copy. For example, typing "news" quickly emits just "news",
     * 300 ms after the last key.
     */
    private val searchQuery = MutableStateFlow("")

    @OptIn(FlowPreview::class)
    private val debouncedQuery = searchQuery.debounce(300)

    private val selectedChannelId = MutableStateFlow<Int?>(null)
    val currentChannelId: StateFlow<Int?> = selectedChannelId.asStateFlow()

    /**
     * Cleared whenever a channel is chosen or an attempt reaches a playing or ready state. While
     * it is non-null, playChannel's same-channel shortcut is disabled.
     */
    private val pendingStreamError = MutableStateFlow<String?>(null)
    val streamError: StateFlow<String?> = pendingStreamError.asStateFlow()

    /**
     * Set to true by the watchdog after three stalled checks and by playChannel after every retry
     * fails. A true value makes playChannel restart even the channel that is already selected.
     */
    private val isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = isLoading.asStateFlow()

    /**
     * True only while loadCategory is syncing a missing category; its finally block resets the
     * flag even when a newer selection cancels the load.
     */
    private val stateRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = stateRefreshing.asStateFlow()

    val playbackState: StateFlow<PlaybackState> = player.playbackState

    /** Canales del filtro actual: búsqueda (3+ caracteres), favoritos o una categoría. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val channels: StateFlow<List<LiveStream>> = combine(
        categoryFilter, debouncedQuery, userPreferences.favoriteChannelsFlow
    ) { filter, query, favorites -> Triple(filter, query, favorites) }
        // Evita re-mapear cuando se repite la misma combinación.
        .distinctUntilChanged()
        .transformLatest { (filter, query, favorites) ->
            val source: Flow<List<LiveStream>> = when {
                // Once the debounced query has three characters, search takes priority over the
                // favourites or category filter. "ne" still shows the selected category, while
                // "new" switches to the search result.
                query.length >= 3 ->
                    liveRepository.getCategoryState(query)
                // An empty favourite set yields an empty list without querying the repository.
                filter == "favorites" ->
                    if (favorites.isEmpty()) flowOf(emptyList())
                    else liveRepository.getStreamsByIds(favorites.toList())
                filter != null ->
                    liveRepository.getStreams(filter)
                else ->
                    flowOf(emptyList()) // sin categoría aún: no exponer canales
            }
            // transformLatest cancels this collection when the filter, query or favourites change,
            // so a stale source cannot emit after a newer one has been chosen.
            emitAll(source)
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Perfil adulto: solo se muestran las categorías adultas.
    private val adultEnabled = MutableStateFlow(savedStateHandle.get<Boolean>("adult") ?: false)
    /**
     * Starts from the "adult" saved-state argument and is then set by the startup coroutine, which
     * can also turn it on through a pending AdultModeRequest.
     */
    val adultEnabledState: StateFlow<Boolean> = adultEnabled.asStateFlow()

    /**
     * CombinedStreamsTransform reads values by position, so indices 0 to 8 must keep the same
     * order as the flows listed here. The three preference sets are grouped into one Triple at
     * index 4.
     */
    val uiState: StateFlow<LiveState> = CombinedUiStateFlow(arrayOf(
        liveRepository.observeCategories(),
        channels,
        categoryFilter,
        searchQuery,
        combine(
            userPreferences.hiddenLiveCategoriesFlow,
            userPreferences.favoriteChannelsFlow,
            userPreferences.lockedLiveCategoriesFlow
        ) { hidden, favorites, locked -> Triple(hidden, favorites, locked) },
        userPreferences.categoryOrderLiveFlow,
        userPreferences.channelOrdersFlow,
        CategoryOverrideFlow(categoryOverrides.overrides, "live"),
        adultEnabled
    ), this)
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, LiveState.Loading.INSTANCE)

    /**
     * Starts as "all" and then follows contentLoadingModeFlow through a collector. loadCategory
     * reads the flow itself, so this field does not decide which categories get fetched.
     */
    @Volatile var contentLoadingMode: String = "all"

    init {
        // Detener cualquier reproducción residual de sesiones anteriores.
        runCatching { player.stop() }
        viewModelScope.launch { userPreferences.lastLiveCategoryFlow.collect { } }
        viewModelScope.launch { userPreferences.contentLoadingModeFlow.collect { contentLoadingMode = it } }
        viewModelScope.launch {
            // Keeps categoryFilter equal to the selection. The startup coroutine also writes both
            // flows directly, so the channel list sees the initial category without waiting for
            // this collector.
            selectedCategoryId.collect { categoryFilter.value = it }
        }
        viewModelScope.launch {
            // collectLatest cancels a running loadCategory, including its retry delays, as soon as
            // another category is selected.
            selectedCategoryId.collectLatest { categoryId -> loadCategory(categoryId) }
        }
        // Carga inicial: elige el engine, prepara categorías/selección y arranca el último
        // canal visto (o el primero de la categoría) salvo en perfil adulto.
        viewModelScope.launch {
            val savedEngine = runCatching { userPreferences.playerEnginePrefFlow.first() }.getOrNull()
            playerEngine = if (savedEngine == "vlc") EngineType.VLC else EngineType.EXO_PLAYER
            // Suspends until the repository reports at least one category, so the rest of startup
            // never works on an empty list.
            val raw = liveRepository.observeCategories().first { it.isNotEmpty() }
            val hidden = userPreferences.hiddenLiveCategoriesFlow.first()
            val isEntryProfile = savedStateHandle.get<Boolean>("adult") ?: false
            // The pending request is read and cleared in one step, so it affects only this view
            // model's startup.
            val adultRequested = AdultModeRequest.pending
            AdultModeRequest.pending = false
            val adult = isEntryProfile || adultRequested
            adultEnabled.value = adult
            val allCats = raw.filter { it.id !in hidden }
            // Hidden categories are removed first. After that, adult mode keeps only adult
            // categories and the normal profile keeps only the others.
            val cats = if (adult) allCats.filter { UserPreferences.AdultCategoryFilter.isAdultCategory(it.name) }
                       else allCats.filterNot { UserPreferences.AdultCategoryFilter.isAdultCategory(it.name) }
            val rememberLast = runCatching { userPreferences.resumeLastChannelFlow.first() }.getOrDefault(false)
            val persistedId = if (rememberLast) {
                runCatching { userPreferences.getLastLiveChannelId() }.getOrNull()
            } else null
            val saved = if (rememberLast) {
                runCatching { userPreferences.lastLiveCategoryFlow.first() }.getOrNull()
            } else null
            // Restaurar la última categoría si sigue disponible; si no, la primera.
            if (categoryFilter.value == null && cats.isNotEmpty()) {
                // The remembered category is used only outside adult mode and only if it survived
                // the filters. For example, a saved id that is now hidden falls back to
                // cats.first().
                val initial = if (!adult && saved != null &&
                    cats.any { it.id == saved }
                ) saved
                else cats.first().id
                selectedCategoryId.value = initial
                categoryFilter.value = initial
            }
            // Perfil adulto: sin arrancar vídeo automático.
            if (adult) {
                runCatching { player.stop() }
                selectedChannelId.value = null
                return@launch
            }
            // A channel the user picked while startup was suspended takes precedence over
            // auto-play.
            if (selectedChannelId.value != null) return@launch
            val ch = if (persistedId != null) {
                runCatching { liveRepository.getStreamById(persistedId) }.getOrNull()
            } else null
            // Un canal guardado de una categoría adulta no se reanuda.
            val locked = ch != null &&
                UserPreferences.AdultCategoryFilter.isAdultCategory(raw.firstOrNull { it.id == ch.categoryId }?.name.orEmpty())
            if (ch != null && !locked) {
                playChannel(ch.id)
                return@launch
            }
            // Follows filter changes and waits for the first non-empty stream list of whichever
            // category is current. If that category never yields streams, this coroutine stays
            // suspended.
            val firstChannels = categoryFilter.transformLatest<String?, List<LiveStream>> { filter ->
                if (filter != null) emitAll(liveRepository.getStreams(filter))
            }.first { it.isNotEmpty() }
            if (firstChannels.isNotEmpty()) {
                playChannel(firstChannels.first().id)
            }
        }
    }

    // Engine de reproducción activo.
    val engineState: StateFlow<EngineType> = player.engineType

    init {
        // Vigilancia: si la posición no avanza en 3 comprobaciones seguidas, se marca el fallo
        // y se reinicia el stream del canal actual.
        viewModelScope.launch {
            var stalls = 0
            var lastPosition = -1L
            while (true) {
                delay(2500)
                // Checks run every 2.5 s, but only while a non-adult channel is selected.
                // Otherwise the counters reset, so an old position cannot later count as progress.
                if (channelSelected && selectedChannelId.value != null && !adultEnabled.value) {
                    val state = player.playbackState.value
                    val position = runCatching { player.exoPlayer?.currentPosition ?: -1L }.getOrDefault(-1L)
                    // Progress means a playing or buffering state with a position greater than the
                    // last check. A missing ExoPlayer reads as -1, which never counts as progress.
                    // Three checks at the same position (about 7.5 s) set the loading flag and
                    // restart the stream.
                    if ((state is PlaybackState.Playing || state is PlaybackState.Buffering) &&
                        position > lastPosition
                    ) {
                        isLoading.value = false
                        stalls = 0
                    } else if (++stalls >= 3) {
                        isLoading.value = true
                        // Errors while restarting are swallowed so the loop keeps running.
                        runCatching { refreshConfig() }
                        stalls = 0
                    }
                    lastPosition = position
                } else {
                    isLoading.value = false
                    stalls = 0
                    lastPosition = -1L
                }
            }
        }
    }

    /** Reinicia el stream del canal actual con una URL recién resuelta. */
    private suspend fun refreshConfig() {
        // With a selected channel, it resolves the URL the same way playChannel does: the Stalker
        // resolver's URL first, authUrlBuilder as the fallback. It then stops and replays, with a
        // single attempt and no retry loop.
        val id = selectedChannelId.value ?: return
        player.setEngineType(playerEngine ?: EngineType.EXO_PLAYER)
        val stalkerCmd = runCatching { liveRepository.getStreamById(id)?.stalkerCmd }.getOrNull()
        val url = stalkerResolver.resolveLiveUrl(stalkerCmd)
            ?: authUrlBuilder.build(id)
        player.stop()
        player.setStreamUrl(url)
        player.play()
    }

    fun selectCategory(categoryId: String?) {
        // Clearing the set makes loadCategory query the local store again for the newly selected
        // category.
        collapsedCategories.clear()
        selectedCategoryId.value = categoryId
    }

    private suspend fun loadCategory(categoryId: String?) {
        // Favourites and the empty selection have no per-category streams to fetch.
        if (categoryId == null || categoryId == FAVORITES_CATEGORY_ID) return
        // If the mode can't be read, per-category loading is assumed.
        val playlist = runCatching { userPreferences.contentLoadingModeFlow.first() }.getOrDefault(DEFAULT_LOAD_MODE)
        // Everything is loaded up front in this mode, nothing to fetch per category.
        if (playlist == LOAD_MODE_ALL) return
        if (categoryId in collapsedCategories) return
        val cached = runCatching {
            liveRepository.getStreams(categoryId).first()
        }.getOrDefault(emptyList())
        // Remembering the category lets later loads skip even the store query, until
        // selectCategory clears the set.
        if (cached.isNotEmpty()) {
            collapsedCategories += categoryId
            return
        }

        stateRefreshing.value = true
        try {
            // Retry a few times, waiting between attempts, until the category's streams are available.
            repeat(PREFETCH_ATTEMPTS) {
                // A thrown exception counts as a failed attempt. Eight attempts with 1.2 s between
                // them means giving up after seven waits, about 8.4 s plus the time spent in the
                // sync calls.
                val loaded = runCatching { liveRepository.syncStreamsByCategory(categoryId) }.getOrDefault(false)
                if (loaded) {
                    collapsedCategories += categoryId
                    // repeat is inline, so this return leaves loadCategory itself; the finally
                    // block still clears the refreshing flag.
                    return
                }
                if (it < PREFETCH_ATTEMPTS - 1) delay(PREFETCH_DELAY_MS)
            }
        } finally {
            stateRefreshing.value = false
        }
    }

    fun syncData() {
        viewModelScope.launch { syncDataAction(this@LiveViewModel) }
    }

    fun enterSearchMode() {
        viewModelScope.launch { enterSearchModeCoroutine() }
    }

    fun saveCategoryOrder(order: List<String>) {
        viewModelScope.launch { saveCategoryOrderAction(order) }
    }

    /** Marca al perfil activo como reproduciendo en directo. Sin efecto en perfil adulto. */
    fun markLiveActive() {
        if (adultEnabled.value) return
        // Failures to persist are ignored, and adult sessions never record the flag.
        viewModelScope.launch { runCatching { userPreferences.setLastScreenWasLive(true) } }
    }

    fun toggleFavorite(id: Int) {
        viewModelScope.launch { userPreferences.toggleFavorite(id) }
    }
    fun playChannel(id: Int) {
        // Selección idempotente: si el canal ya está activo, sin error y el engine reproduce
        // o está listo, tocarlo NO lo reinicia.
        val wasSelected = channelSelected
        // The shortcut applies only to the same channel with no error and no loading flag. A
        // Buffering or error state falls through and restarts the stream.
        if (id == selectedChannelId.value && wasSelected && pendingStreamError.value == null && !isLoading.value) {
            val state = player.playbackState.value
            if (state == PlaybackState.Playing || state == PlaybackState.Ready) {
                // Even on the shortcut path, a channel played while no category is selected still
                // moves the selection to that channel's category.
                if (selectedCategoryId.value == null) {
                    viewModelScope.launch {
                        val categoryId = liveRepository.getStreamById(id)?.categoryId
                        if (categoryId != null) {
                            selectedCategoryId.value = categoryId
                        }
                    }
                }
                return
            }
        }
        selectedChannelId.value = id
        pendingStreamError.value = null
        isLoading.value = false
        // Setting this turns on the watchdog loop; nothing in this class sets it back to false.
        channelSelected = true
        // Persistir el último canal visto y su categoría para restaurarlos al re-entrar.
        if (!adultEnabled.value) {
            viewModelScope.launch {
                runCatching {
                    userPreferences.setLastLiveChannelId(id)
                    // The current filter wins. The stream's own category is looked up only when no
                    // filter is set, and a blank id is never saved.
                    val categoryId = categoryFilter.value
                        ?: liveRepository.getStreamById(id)?.categoryId
                    if (categoryId != null && categoryId.isNotBlank()) {
                        userPreferences.setLastLiveCategory(categoryId)
                    }
                }
            }
        }
        if (selectedCategoryId.value == null) {
            viewModelScope.launch {
                val categoryId = liveRepository.getStreamById(id)?.categoryId
                if (categoryId != null) {
                    selectedCategoryId.value = categoryId
                }
            }
        }
        // Cancelling the old job stops its retry loop, so when channels change quickly the earlier
        // URL cannot replace the newer one.
        playbackJob?.cancel()
        playbackJob = viewModelScope.launch {
            // The engine is cached after the first read. Startup normally sets it, but a call made
            // before startup gets that far reads the preference here.
            val engine = playerEngine ?: run {
                val first = if (userPreferences.playerEnginePrefFlow.first() == "vlc") EngineType.VLC else EngineType.EXO_PLAYER
                first.also { playerEngine = it }
            }
            player.setEngineType(engine)
            val stalkerCmd = liveRepository.getStreamById(id)?.stalkerCmd
            val url = stalkerResolver.resolveLiveUrl(stalkerCmd)
                ?: authUrlBuilder.build(id)
            // Reintentar: 3 intentos, 1.5s entre fallos.
            val maxAttempts = 3
            var attempt = 0
            // Each attempt sets the URL and suspends until the state is Playing, Ready or
            // PlaybackError. Each error costs an attempt and a 1.5 s pause, so three errors take
            // two pauses before the loop gives up.
            while (attempt < maxAttempts) {
                try {
                    player.setStreamUrl(url)
                    player.play()
                    val st = player.playbackState.first {
                        it is PlaybackState.Playing || it is PlaybackState.Ready || it is PlaybackState.PlaybackError
                    }
                    if (st is PlaybackState.Playing || st is PlaybackState.Ready || st is PlaybackState.Buffering) {
                        pendingStreamError.value = null
                        return@launch
                    }
                    if (st !is PlaybackState.PlaybackError) {
                        pendingStreamError.value = null
                        return@launch
                    }
                    attempt++
                    if (attempt < maxAttempts) {
                        delay(1500)
                    }
                } catch (e: Exception) {
                    // Cancellation must propagate; otherwise cancelling this job from a newer
                    // playChannel call would count as a failed attempt and be retried.
                    if (e is CancellationException) throw e
                    attempt++
                    if (attempt < maxAttempts) {
                        delay(1500)
                    }
                }
            }
            // Reached only after every attempt fails. The loading flag then lets a later tap on
            // the same channel restart it.
            isLoading.value = true
        }
    }

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    override fun onCleared() {
        super.onCleared()
        // Stops playback so the stream does not keep playing once the view model is gone.
        player.stop()
    }

    private companion object {
        const val FAVORITES_CATEGORY_ID = "favorites"
        const val LOAD_MODE_ALL = "all"
        /**
         * Used when the loading-mode preference can't be read. Unlike "all", it makes loadCategory
         * fetch categories that have no stored streams.
         */
        const val DEFAULT_LOAD_MODE = "category"
        const val PREFETCH_ATTEMPTS = 8
        const val PREFETCH_DELAY_MS = 1_200L
    }

    /** The player the screen's picture shows. */
    val playerController: PlayerController get() = player
}

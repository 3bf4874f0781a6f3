/*
 * Keeps the playlist list for the current device in step with Firestore and lets the screen pick
 * one. Once deviceId holds a non-blank id, a snapshot listener on that device's playlist documents
 * turns each snapshot into PortalPlaylistRef entries in _playlists, and a new id cancels the old
 * listener. Values from _viewCounts are also written onto each playlist's lastUpdated, so two
 * collectors update that field. savedPlaylistsFlow joins the playlists with
 * activationManager.playlists. activate and setLoadingModeAndActivate each run a selection, wait
 * for activations, then sync.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import unnamed.ActivationMapper
import unnamed.DeviceIdManager
import unnamed.PortalPlaylistRef
import unnamed.PlaylistSelectBlock
import unnamed.SavedPlaylist
import unnamed.overrideLoadingMode
import unnamed.SourceSwitchGate
import unnamed.SyncDataUseCase
import unnamed.UserPreferences
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    deviceIdManager: DeviceIdManager,
    private val activationManager: ActivationMapper,
    internal val userPreferences: UserPreferences,
    private val syncDataUseCase: SyncDataUseCase,
    private val sourceSwitchGate: SourceSwitchGate
) : ViewModel() {

    val selectedPlaylistId = userPreferences.activePlaylistFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val contentLoadingMode = userPreferences.contentLoadingModeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "category")

    val deviceId = deviceIdManager.deviceIdFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Empty until the first init block stores the saved or newly created activation key.
     */
    private val _deviceKey = MutableStateFlow("")
    val deviceKey: StateFlow<String> = _deviceKey.asStateFlow()

    private val httpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .build()
    }

    init {
        viewModelScope.launch {
            _deviceKey.value = userPreferences.getOrCreateDeviceActivationKey()
        }
    }

    /**
     * Each snapshot of the templates collection replaces the whole map. A document with url is
     * keyed by that url; one without it falls back to urlPlaceholder, keyed by the document id;
     * documents with neither are dropped. Errors and null snapshots keep the previous map, and the
     * registration is kept so onCleared can remove it.
     */
    private fun fetchRemoteTemplateUrls() {
        templatesRegistration = FirebaseFirestore.getInstance().collection("templates")
            .addSnapshotListener { snapshot, error ->
                if (error != null || snapshot == null) return@addSnapshotListener
                val resolvedUrls = mutableMapOf<String, String>()

                snapshot.documents.forEach { doc ->
                    doc.getString("url")?.let { url ->
                        resolvedUrls[url] = url
                    } ?: run {
                        doc.getString("urlPlaceholder")?.let { urlField ->
                            resolvedUrls[doc.id] = urlField
                        }
                    }
                }
                _templateUrls.value = resolvedUrls
            }
    }

    /**
     * Wraps a snapshot listener on users/{deviceId}/playlist, ordered by the index field, as a
     * Flow that emits one PlaylistSourceState per snapshot while it is collected.
     */
    private fun watchPlaylistSource(deviceId: String): Flow<com.zallafen.iptv.core.data.PlaylistSourceState> {
        return callbackFlow {
            val listener = FirebaseFirestore.getInstance()
                .collection("users")
                .document(deviceId)
                .collection("playlist")
                .orderBy("index")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        // Ends the flow, so the collector receives no more snapshots.
                        close(); return@addSnapshotListener
                    }
                    if (snapshot != null) {
                        // Documents without a name or url are skipped, not treated as errors.
                        val portalPlaylists = snapshot.documents.mapNotNull { doc ->
                            val name = doc.getString("name") ?: return@mapNotNull null
                            val urlTemplate = doc.getString("url") ?: return@mapNotNull null
                            val urlField = doc.getString("urlField")
                            // A missing playlistType counts as portalcrm, compared ignoring case,
                            // and any other value is XTREME; the auth mode then follows from the
                            // type alone.
                            val playlistType =
                                if ((doc.getString("playlistType") ?: "portalcrm").equals(
                                        "portalcrm",
                                        ignoreCase = true
                                    )
                                ) {
                                    SourcePlaylistType.PORTALCRM
                                } else {
                                    SourcePlaylistType.XTREME
                                }
                            val mode = if (playlistType == SourcePlaylistType.PORTALCRM)
                                SourceAuthMode.CRM_OE_AUTH else
                                SourceAuthMode.XTREAM_HOST
                            // A positive numeric lastUpdated is taken as seconds and turned into
                            // milliseconds (5 becomes 5000); a zero or negative number reaches
                            // parseTimestamp as null and gives 0, and a string is parsed there.
                            PortalPlaylistRef(
                                id = doc.id,
                                name = name,
                                playlistType = playlistType,
                                playlistHttpLink = urlTemplate,
                                authMode = mode,
                                lastUpdated = (doc.get("lastUpdated") as? Number)?.toLong()?.takeIf { it > 0L }
                                    ?.let { it * 1000 } ?: parseTimestamp(doc.get("lastUpdated") as? String)
                            )
                        }
                        trySend(com.zallafen.iptv.core.data.PlaylistSourceState(portalPlaylists, snapshot.isEmpty))
                    }
                }
            // Removes the Firestore listener when collection stops, as when collectLatest moves to
            // a new device id or the scope ends.
            awaitClose { listener.remove() }
        }
    }


    private val activation: StateFlow<DeviceActivation?> =
        activationManager.activationFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _playlists = MutableStateFlow<List<PortalPlaylistRef>>(emptyList())
    val playlists: StateFlow<List<PortalPlaylistRef>> = _playlists.asStateFlow()

    private val _templateUrls = MutableStateFlow<Map<String, String>>(emptyMap())
    private var templatesRegistration: ListenerRegistration? = null
    private val _viewCounts = MutableStateFlow<Map<String, Long>>(emptyMap())

    init {
        viewModelScope.launch {
            fetchRemoteTemplateUrls()
        }

        // Listen for playlist source from Firestore based on deviceId
        viewModelScope.launch {
            // collectLatest cancels the watcher for an old id as soon as a new one arrives, and
            // blank ids start no watcher.
            deviceId.collectLatest { id ->
                if (id.isNotBlank()) {
                    var isFirstLoad = true
                    watchPlaylistSource(id).collect { state ->
                        state.playlists?.let { remotePlaylists ->
                            _playlists.value = remotePlaylists.map { p ->
                                val ts = _viewCounts.value[p.id]
                                // A stored value that differs from the remote lastUpdated replaces
                                // it only if it is -1, or this is not the first snapshot for this
                                // id, or the snapshot was empty. Example: on the first snapshot a
                                // stored 42 against a remote 10 keeps 10; on a later snapshot it
                                // becomes 42.
                                if (ts != null && ts != p.lastUpdated) {
                                    val defaultState = ts == -1L
                                    val receivedInitialUpdate =
                                        defaultState || !isFirstLoad || state.isEmpty
                                    if (receivedInitialUpdate) {
                                        return@map p.copy(lastUpdated = ts)
                                    }
                                }
                                p
                            }
                            isFirstLoad = false
                        }
                        // Set after every snapshot, including ones whose playlists are null.
                        state.hasFetchedPlaylists = true
                    }
                }
            }
        }

        // When view counts arrive, copy each playlist's entry onto it (-1 when missing)
        viewModelScope.launch {
            // Runs at once with the current map, the empty one at first, and again on each new
            // map. With counts {a: 7} and playlists a and b, a gets 7 and b gets -1.
            _viewCounts.collect { counts ->
                _playlists.value = _playlists.value.map { p ->
                    val entry = counts[p.id]
                    p.copy(lastUpdated = entry ?: -1L)
                }
            }
        }
    }


    /**
     * Turns a lastUpdated string into epoch milliseconds: null, blank or the text "null" give 0, a
     * whole number is seconds ("12" gives 12000, "-3" gives 0), and other text is tried against
     * the patterns below, with null when none matches.
     */
    private fun parseTimestamp(value: String?): Long? {
        if (value.isNullOrBlank() || value == "null") return 0L

        value.toLongOrNull()?.let { return if (it > 0) it * 1000 else 0L }

        val raw = value.trim()
        // Order matters: parse accepts text that merely starts with a match, so the date-and-time
        // pattern must come before the date-only one, which would otherwise drop the time.
        val formats = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "MMMM d, yyyy, h:mm a",
            "MMM d, yyyy",
            "dd.MM.yyyy",
            "dd/MM/yyyy"
        )

        for (format in formats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.US)
                sdf.isLenient = true
                sdf.parse(raw)?.let { return it.time }
            } catch (e: Exception) {
                // Try next format
            }
        }
        return null
    }

    /**
     * The playlists in their order, each with the mode and loading mode of its activation
     * (devices/{deviceId}/playlists).
     */
    val savedPlaylistsFlow: StateFlow<List<SavedPlaylist>> = combine(playlists, activationManager.playlists) { named, activations ->
        named.map { p ->
            val activation = activations.firstOrNull { it.mac == p.id }
            // Activations are matched by mac equal to the playlist id. The first match wins, and a
            // playlist with no activation gets empty strings for both modes.
            SavedPlaylist(p.id, p.name, activation?.loadingMode.orEmpty(), activation?.mode.orEmpty())
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Selects a playlist (PlaylistSelectBlock), binds its activation and syncs its catalogue. */
    suspend fun activate(id: String, preferredName: String?) =
        bindAndSync { PlaylistSelectBlock(this, id, preferredName).run() }

    /** Selects a playlist with the given loading mode (overrideLoadingMode), binds its activation and syncs its catalogue. */
    suspend fun setLoadingModeAndActivate(id: String, mode: String) =
        bindAndSync { overrideLoadingMode(this, id, mode) }

    // The screen leaves as soon as it asks for these, and this view model's scope ends with it, so
    // the choice runs on GlobalScope, outside viewModelScope.
    private suspend fun bindAndSync(select: suspend () -> Unit) = GlobalScope.async<Unit> {
        select()
        activationManager.activations.first()
        syncDataUseCase()
    }.await()

    override fun onCleared() {
        // Only the templates listener is removed here; the playlist listener goes away through
        // awaitClose when viewModelScope is cancelled.
        templatesRegistration?.remove()
        super.onCleared()
    }
}

package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.zallafen.iptv.core.network.activation.DeviceActivation
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await

/**
 * The device activation source, in Firestore: the playlists a reseller gives this device
 * (devices/{deviceId}/playlists, SnapshotChannelListener) and the selected one's document
 * (DeviceActivationListener), with the host its template names (templates/{templateId}). The
 * pairing code shown to the reseller is the device activation key of UserPreferences.
 */
@Singleton
class ActivationMapper @Inject constructor(
    private val deviceIdManager: DeviceIdManager,
    private val userPreferences: UserPreferences,
    private val portalBinder: PortalBinder,
) {
    inner class PairingApi {
        suspend fun fetchPairingCode(): String = userPreferences.getOrCreateDeviceActivationKey()
    }

    inner class StatusApi {
        /** The selected activation's status; "" while there is none. */
        suspend fun fetchStatus(): String = activationFlow.first()?.status.orEmpty()
    }

    val pairingApi = PairingApi()
    val statusApi = StatusApi()

    val playlists: Flow<List<DeviceActivation>> = callbackFlow {
        val registration = playlistDocuments().addSnapshotListener(SnapshotChannelListener(this))
        awaitClose { registration.remove() }
    }

    /** The selected playlist's activation; null while none is selected or its document is missing. */
    val activationFlow: Flow<DeviceActivation?> = userPreferences.activePlaylistFlow.flatMapLatest { id ->
        if (id.isBlank()) flowOf(null)
        else callbackFlow { produceActivationCallbacks(id) }.map { it?.copy(host = it.templateId?.let { t -> templateHost(t) }) }
    }

    /** The selected activation, each one bound as it arrives (an active one brings its portal). */
    val activations: Flow<DeviceActivation?> = activationFlow.onEach { portalBinder.bind(it) }

    /** Selects the device's first playlist when none is selected; fails while the device has none. */
    suspend fun activate() {
        if (userPreferences.getActivePlaylistId().isNotBlank()) return
        val first = playlists.first().firstOrNull() ?: throw IllegalStateException("No activation for this device yet")
        userPreferences.setActivePlaylistId(first.mac)
    }

    private suspend fun ProducerScope<DeviceActivation?>.produceActivationCallbacks(playlistId: String) {
        val registration = playlistDocuments().document(playlistId)
            .addSnapshotListener(DeviceActivationListener(this, this@ActivationMapper, playlistId))
        awaitClose { registration.remove() }
    }

    private suspend fun playlistDocuments() = FirebaseFirestore.getInstance().collection("devices")
        .document(deviceIdManager.getOrCreateDeviceId()).collection("playlists")

    private suspend fun templateHost(templateId: String): String? = runCatching {
        FirebaseFirestore.getInstance().collection("templates").document(templateId).get().await().getString("host")
    }.getOrNull()
}

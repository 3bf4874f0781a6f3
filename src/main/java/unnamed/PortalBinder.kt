package unnamed

import com.zallafen.iptv.core.network.activation.DeviceActivation

/**
 * Binds the portal of an active device activation to the session (ActivationPortalBinder).
 */
interface PortalBinder {
    suspend fun bind(activation: DeviceActivation?)
}

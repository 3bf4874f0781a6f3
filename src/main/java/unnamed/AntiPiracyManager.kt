/*
 * Builds two config snapshots from the shared Firebase Remote Config instance. Each fetch method
 * sets fetch settings, registers defaults, fetches and activates, then reads typed values into a
 * data object. Both methods change settings on the same singleton, so whichever ran last sets the
 * minimum fetch interval for later fetches. Any exception in the chain is caught and logged, and a
 * default-constructed object is returned instead.
 */
package unnamed

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await
import unnamed.SecurityConfig

/**
 * Lee la configuración de anti-piratería desde Firebase Remote Config.
 *
 * Todos los flags de seguridad tienen default `false` (OFF). Si la lectura
 * falla, se devuelve la configuración por defecto.
 *
 * Dos intervalos de fetch distintos:
 *  - fetchSecurityConfig: intervalo mínimo de 1h
 *  - fetchTrapConfig:     sin intervalo mínimo (0s)
 */
object AntiPiracyManager {

    private const val TAG = "AntiPiracy"
    /**
     * 3,600 seconds is one hour. A fetch made within that window after the last successful fetch
     * is served from cached values instead of the network.
     */
    private const val FETCH_INTERVAL_SECONDS = 3_600L

    suspend fun fetchSecurityConfig(): SecurityConfig {
        return try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_SECONDS)
                    .build()
            ).await()

            // Defaults are returned by getBoolean and getString when a key is missing from the
            // fetched template. So each security flag reads false, and the blocklist reads an
            // empty string, unless the server sets them.
            remoteConfig.setDefaultsAsync(
                mapOf(
                    "sec_emulator" to false,
                    "sec_root" to false,
                    "sec_vpn" to false,
                    "sec_proxy" to false,
                    "sec_frida" to false,
                    "sec_xposed" to false,
                    "sec_debugger" to false,
                    // Apps capturadoras/sniffers.
                    "sec_sniffer_apps" to false,
                    // Herramientas de hacking / recon.
                    "sec_hacking_tools" to false,
                    "sec_custom_blocklist" to ""
                )
            ).await()

            // The Boolean result is ignored, and values are read either way, so cached or default
            // values apply when nothing new was activated. A failed fetch makes await throw and
            // lands in the catch.
            remoteConfig.fetchAndActivate().await()

            SecurityConfig(
                checkEmulator = remoteConfig.getBoolean("sec_emulator"),
                checkRoot = remoteConfig.getBoolean("sec_root"),
                checkVpn = remoteConfig.getBoolean("sec_vpn"),
                checkProxy = remoteConfig.getBoolean("sec_proxy"),
                checkFrida = remoteConfig.getBoolean("sec_frida"),
                checkXposed = remoteConfig.getBoolean("sec_xposed"),
                checkDebugger = remoteConfig.getBoolean("sec_debugger"),
                checkSnifferApps = remoteConfig.getBoolean("sec_sniffer_apps"),
                checkHackingTools = remoteConfig.getBoolean("sec_hacking_tools"),
                customBlocklist = remoteConfig.getString("sec_custom_blocklist")
            )
        } catch (e: Exception) {
            Log.e(TAG, "Security config fetch failed — all OFF (safe default)", e)
            // Falls back to the values of SecurityConfig's no-argument constructor.
            SecurityConfig()
        }
    }

    suspend fun fetchTrapConfig(): TrapConfig {
        return try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // A zero interval sends every call to the network, so changes to the trap keys show up
            // on the next call. It also replaces the one-hour setting on the shared instance.
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    // Sin intervalo mínimo entre fetches.
                    .setMinimumFetchIntervalInSeconds(0L)
                    .build()
            ).await()

            remoteConfig.setDefaultsAsync(
                mapOf(
                    "clone_overlay_enabled" to false,
                    "clone_overlay_text" to "This is an unauthorized copy",
                    "clone_overlay_image" to "",
                    "clone_kill" to false
                )
            ).await()

            remoteConfig.fetchAndActivate().await()

            TrapConfig(
                overlayEnabled = remoteConfig.getBoolean("clone_overlay_enabled"),
                overlayText = remoteConfig.getString("clone_overlay_text"),
                overlayImageUrl = remoteConfig.getString("clone_overlay_image"),
                killApp = remoteConfig.getBoolean("clone_kill")
            )
        } catch (e: Exception) {
            Log.e(TAG, "Trap config fetch failed (safe default)", e)
            TrapConfig()
        }
    }

    /**
     * These defaults differ from the Remote Config default for the overlay text. A failed fetch
     * yields empty text, while a successful fetch that lacks the key yields the English default
     * message.
     */
    data class TrapConfig(
        val overlayEnabled: Boolean = false,
        val overlayText: String = "",
        val overlayImageUrl: String = "",
        val killApp: Boolean = false
    )
}

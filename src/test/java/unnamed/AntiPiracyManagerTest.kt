/*
 * Reads SecurityConfig and TrapConfig through AntiPiracyManager from Remote Config values set with
 * FirebaseStore. Each test sets its keys before the fetch it checks. The trap fetch sees every
 * change at once. The security fetch keeps its first values until a trap fetch activates newer
 * ones on the shared instance. A corrupt store file makes both fetches return their all-off
 * defaults.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.standin.FirebaseStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AntiPiracyManagerTest {

    @Test
    fun securityConfigIsReadFromRemoteConfig() = runBlocking {
        // sec_root is set as a boolean and sec_frida as the string "true"; both read as true.
        FirebaseStore.setConfigValue("sec_root", true)
        FirebaseStore.setConfigValue("sec_frida", "true")
        // The blocklist is expected back as the raw text, not split at the comma.
        FirebaseStore.setConfigValue("sec_custom_blocklist", "Nox, bst")

        assertEquals(
            SecurityConfig(checkRoot = true, checkFrida = true, customBlocklist = "Nox, bst"),
            AntiPiracyManager.fetchSecurityConfig()
        )
    }

    @Test
    fun trapConfigDefaultsThenFollowsEveryChange() = runBlocking {
        // With nothing set, only the overlay text has a non-default value.
        assertEquals(AntiPiracyManager.TrapConfig(overlayText = "This is an unauthorized copy"), AntiPiracyManager.fetchTrapConfig())

        // No minimum interval: the next fetch already sees the new values.
        FirebaseStore.setConfigValue("clone_overlay_enabled", true)
        FirebaseStore.setConfigValue("clone_overlay_image", "http://127.0.0.1/trap.png")
        FirebaseStore.setConfigValue("clone_kill", true)
        assertEquals(
            AntiPiracyManager.TrapConfig(true, "This is an unauthorized copy", "http://127.0.0.1/trap.png", true),
            AntiPiracyManager.fetchTrapConfig()
        )
    }

    @Test
    fun securityConfigIsKeptForAnHourUnlessATrapFetchRefreshesIt() = runBlocking {
        // This first fetch fixes the values that the later security fetch still returns.
        assertEquals(SecurityConfig(), AntiPiracyManager.fetchSecurityConfig())
        FirebaseStore.setConfigValue("sec_vpn", true)
        // The value set after the first fetch is not seen yet.
        assertEquals(SecurityConfig(), AntiPiracyManager.fetchSecurityConfig())

        // Both share one Remote Config instance, so the trap fetch activates the new value too.
        AntiPiracyManager.fetchTrapConfig()
        assertEquals(SecurityConfig(checkVpn = true), AntiPiracyManager.fetchSecurityConfig())
    }

    @Test
    fun failedFetchGivesEverythingOff() = runBlocking {
        // A lone "{" makes the store file unparseable, so both fetches fail.
        File(ApplicationProvider.getApplicationContext<Context>().filesDir, "firebase-store.json").writeText("{")

        assertEquals(SecurityConfig(), AntiPiracyManager.fetchSecurityConfig())
        // Not even the default overlay text survives a failure.
        assertEquals(AntiPiracyManager.TrapConfig(), AntiPiracyManager.fetchTrapConfig())
    }
}

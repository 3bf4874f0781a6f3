/*
 * Saves an activation session through SessionManager on a new file-backed DataStore, then reads it
 * back, overwrites it and clears it. A null MAC reads back as "", and clearing empties the
 * username while the login mode survives.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// In Robolectric's sandbox: kotlinx.coroutines run outside it loads android.os.Build without the
// native runtime, and the failed class then fails every Robolectric test after it in the JVM.
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun activationSessionIsSavedReadBackAndCleared() = runBlocking {
        // The file is deleted right after newFile reserves its unique path, so DataStore starts
        // with no stored data.
        val session = SessionManager(PreferenceDataStoreFactory.create { tmp.newFile("s.preferences_pb").also { it.delete() } })
        assertFalse(session.isLoggedInFlow.first())

        session.updatePortalCredentialsFromActivation("user", "pass", "00:1A", "http://host:8080", "2030-01-01", "activecode")
        assertTrue(session.isLoggedInFlow.first())
        assertEquals("user", session.getUsername())
        assertEquals("pass", session.getPassword())
        assertEquals("00:1A", session.getMac())
        assertEquals("http://host:8080", session.getServerUrl())
        assertEquals("2030-01-01", session.rawExpDateFlow.first())

        // A new session replaces the cached copy.
        session.updatePortalCredentialsFromActivation("other", "pass", null, "http://host:8080", "", "activecode")
        assertEquals("other", session.getUsername())
        // The null MAC of the new session is stored as "".
        assertEquals("", session.getMac())

        session.clearSession()
        assertFalse(session.isLoggedInFlow.first())
        assertEquals("", session.getUsername())
        // clearSession keeps the login mode that the activation set.
        assertEquals("activecode", session.loginModeFlow.first())
    }
}

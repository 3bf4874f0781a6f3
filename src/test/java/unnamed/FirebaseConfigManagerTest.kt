/*
 * Checks how FirebaseConfigManager reads the blocked-version list and the update offer from Remote
 * Config values. The values are set through FirebaseStore before the manager is built, and each
 * test builds its own manager over a fresh preference file.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.standin.FirebaseStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The version block and the update offer, read from Remote Config. */
@RunWith(RobolectricTestRunner::class)
class FirebaseConfigManagerTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * The preference file is created and then deleted, so the data store starts without a file in
     * this test's own folder.
     */
    private fun manager() = FirebaseConfigManager(
        ApplicationProvider.getApplicationContext(), DomainProvider(),
        UserPreferences(PreferenceDataStoreFactory.create { tmp.newFile("p.preferences_pb").also { it.delete() } }),
    )

    @Test
    fun blockedVersionsAndUpdateInfo() = runBlocking {
        val update = """{"version_name": "1.15.0", "version_code": 115, "apk_url": "http://apk/app.apk", "changelog": "Fixes"}"""
        // Comma-separated, with spaces and empty entries; only a whole entry matches, so 1.14 is
        // not blocked, and null never is.
        FirebaseStore.setConfigValue("blocked_versions", "1.13.0, 1.14.0,, ")
        FirebaseStore.setConfigValue("app_update", update)
        val config = manager()
        assertTrue(config.isCurrentVersionBlocked("1.14.0"))
        assertFalse(config.isCurrentVersionBlocked("1.14"))
        assertFalse(config.isCurrentVersionBlocked(null))
        // The update offer comes back as the raw JSON string, unparsed.
        assertEquals(update, config.getAppUpdateInfo())
    }

    @Test
    fun nothingIsBlockedOrOfferedWithoutValues() = runBlocking {
        val config = manager()
        // With no values set, the blocked list is empty rather than holding an empty entry.
        assertEquals(emptyList<String>(), config.getBlockedVersions())
        assertNull(config.getAppUpdateInfo())
    }
}

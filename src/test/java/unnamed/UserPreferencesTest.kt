/*
 * Runs UserPreferences over a DataStore in a temporary folder and checks each preference
 * round-trips. Locked and hidden category sets are kept per type ("live", "vod", "series").
 * Category orders are lists, and channel orders are parsed from one stored string. The parental
 * PIN falls back to a default when none is stored. The progress maps and auto start are also
 * covered. Some tests write raw keys through prefs.dataStore.edit to check how stored values are
 * read back.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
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
class UserPreferencesTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Built lazily so the TemporaryFolder rule has already run when the file is created.
     */
    private val prefs by lazy {
        // The file is deleted at once, so only its path is reserved in the temp folder and the
        // store starts with nothing written.
        UserPreferences(PreferenceDataStoreFactory.create { tmp.newFile("user.preferences_pb").also { it.delete() } })
    }

    @Test
    fun categoriesAreLockedAndHiddenPerType() = runBlocking {
        prefs.lockCategory("vod", "5")
        // Locking the same id twice stores it once: the raw value read below is "5", not two
        // entries.
        prefs.lockCategory("vod", "5")
        prefs.lockCategory("series", "7")
        prefs.lockCategory("live", "1")
        // The raw stored value of the vod lock key, read straight from DataStore instead of
        // through the flow.
        assertEquals("5", prefs.dataStore.data.first()[prefs.lockedVodCategories])
        assertEquals(setOf("5"), prefs.lockedVodCategoriesFlow.first())
        assertEquals(setOf("7"), prefs.lockedSeriesCategoriesFlow.first())
        // Unlocking "vod" 5 leaves the "live" lock alone, which shows each type has its own set.
        prefs.unlockCategory("vod", "5")
        assertEquals(emptySet<String>(), prefs.lockedVodCategoriesFlow.first())
        assertEquals(setOf("1"), prefs.lockedLiveCategoriesFlow.first())

        // The first toggle hides an id. Toggling the same id again (174) shows it again, leaving
        // the set empty.
        prefs.toggleCategoryVisibility("live", "3")
        prefs.toggleCategoryVisibility("vod", "4")
        prefs.toggleCategoryVisibility("series", "9")
        assertEquals(setOf("3"), prefs.hiddenLiveCategoriesFlow.first())
        assertEquals(setOf("4"), prefs.hiddenVodCategoriesFlow.first())
        assertEquals(setOf("9"), prefs.hiddenSeriesCategoriesFlow.first())
        prefs.toggleCategoryVisibility("live", "3")
        assertEquals(emptySet<String>(), prefs.hiddenLiveCategoriesFlow.first())
    }

    @Test
    fun categoryAndChannelOrdersReadBackAsWritten() = runBlocking {
        prefs.setCategoryOrder("live", listOf("3", "1"))
        prefs.setCategoryOrder("vod", listOf("8"))
        prefs.setCategoryOrder("series", listOf("2", "6"))
        assertEquals(listOf("3", "1"), prefs.categoryOrderLiveFlow.first())
        assertEquals(listOf("8"), prefs.categoryOrderVodFlow.first())
        assertEquals(listOf("2", "6"), prefs.categoryOrderSeriesFlow.first())

        // The stored format is groups split by "|", a category key before "=", and ids split by
        // ",". So "news=4,2|sport=9" becomes news → [4, 2] and sport → [9].
        prefs.dataStore.edit { it[prefs.channelOrders] = "news=4,2|sport=9" }
        assertEquals(mapOf("news" to listOf("4", "2"), "sport" to listOf("9")), prefs.channelOrdersFlow.first())
    }

    @Test
    fun parentalPinDefaultsTo3536() = runBlocking {
        // With nothing stored the PIN reads as "3536". Setting null (196) brings that default
        // back.
        assertEquals("3536", prefs.parentalPinFlow.first())
        prefs.setParentalPin("1111")
        assertEquals("1111", prefs.parentalPinFlow.first())
        prefs.setParentalPin(null)
        assertEquals("3536", prefs.parentalPinFlow.first())
    }

    @Test
    fun watchAndEpisodeProgressRoundTrip() = runBlocking {
        prefs.saveSeriesWatchProgress(12, 0.5f)
        prefs.saveSeriesWatchProgress(7, 0.25f)
        // Saving 0.005 for series 12 removes its entry instead of storing it, so only series 7 is
        // left.
        prefs.saveSeriesWatchProgress(12, 0.005f)
        assertEquals(mapOf(7 to 0.25f), prefs.seriesWatchProgressFlow.first())

        prefs.saveSeriesEpisodeProgress(40, 3, 0.5f)
        prefs.saveSeriesEpisodeProgress(40, 4, 0.75f)
        assertEquals(mapOf(40 to mapOf(3 to 0.5f, 4 to 0.75f)), prefs.seriesEpisodeProgressFlow.first())
        // The last episode for series 40 is 4, the later and higher of the two saved.
        assertEquals(mapOf(40 to 4), prefs.seriesLastEpisodeFlow.first())

        prefs.setVodProgress(5, 0.3f)
        prefs.setVodProgress(6, 0.6f)
        prefs.setVodProgress(5, 0.4f)
        // Saving 5 again overwrites 0.3 with 0.4. Map equality ignores order.
        assertEquals(mapOf(6 to 0.6f, 5 to 0.4f), prefs.vodWatchProgressFlow.first())
    }

    @Test
    fun autoStartIsOffUntilStored() = runBlocking {
        // Reads false until the autoStart key is written, then both the getter and the flow read
        // true.
        assertFalse(prefs.isAutoStartEnabled())
        prefs.dataStore.edit { it[prefs.autoStart] = true }
        assertTrue(prefs.isAutoStartEnabled())
        assertTrue(prefs.autoStartFlow.first())
    }
}

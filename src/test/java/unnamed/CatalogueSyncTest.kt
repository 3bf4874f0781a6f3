/*
 * Syncs a served catalogue into the local database and checks what each repository reads back
 * afterwards. Each test builds its app lazily over a temporary folder, starts a panel serving
 * CATALOGUE or a file it can rewrite, signs in against that panel's base URL, and then syncs.
 * close() runs after every test, whether it passed or failed. The tests cover a first full sync
 * with its progress callbacks, a later sync against a changed catalogue, a sync against a stopped
 * panel, binding to another user, and the playback URL built for the session.
 */
package unnamed

import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.CATALOGUE

/** The Xtream catalogue sync from the panel into Room, as SyncDataUseCase runs it. */
@RunWith(RobolectricTestRunner::class)
class CatalogueSyncTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Built lazily, so NetTestApp is created only inside a test, after the rule has created the
     * folder it is given.
     */
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    @Test
    fun syncStoresCategoriesAndStreamsOfEachKind() = runBlocking {
        app.signIn(app.startPanel(CATALOGUE))
        app.prefs.setContentLoadingMode("all")
        val steps = mutableListOf<SyncDataType>()
        // The callback records the data type of every step it is called for, in call order. Its
        // second argument is ignored.
        val status = app.sync.syncSequential({ type, _ -> steps += type })
        assertEquals(SyncStatus(liveCount = 3, moviesCount = 2, seriesCount = 2), status)
        // The expected steps are every SyncDataType in declaration order, with CATEGORIES once and
        // every other type twice. For example, types CATEGORIES, LIVE, VOD would give CATEGORIES,
        // LIVE, LIVE, VOD, VOD.
        assertEquals(SyncDataType.values().flatMap { if (it == SyncDataType.CATEGORIES) listOf(it) else listOf(it, it) }, steps)

        assertEquals(listOf("News", "Sport"), app.live.observeCategories().first().map { it.name })
        assertEquals(listOf("Films"), app.vod.observeCategories().first().map { it.name })
        assertEquals(listOf("Drama"), app.series.observeCategories().first().map { it.name })
        assertEquals(listOf("BBC", "CNN"), app.live.getStreams("1").first().map { it.name })
        // getStreamById may return null, so the safe call turns a missing stream into a failed
        // equality rather than an exception.
        assertEquals("bbc.uk", app.live.getStreamById(101)?.epgChannelId)
        // Sets are compared where the test does not depend on the order in which the rows come
        // back.
        assertEquals(setOf("Alpha", "Beta"), app.vod.getStreams("10").first().map { it.name }.toSet())
        assertEquals(setOf("Lost", "Dark"), app.series.getSeries("20").first().map { it.name }.toSet())
        val info = app.series.getSeriesInfo(30)
        assertEquals("Ann, Bob", info.details.cast)
        assertEquals(listOf("Pilot", "Return"), info.episodes.values.flatten().map { it.title })
        // Episodes are grouped under the season as a string key. The "2" group holds one episode
        // whose seasonNumber is the Int 2.
        assertEquals(2, info.episodes.getValue("2").single().seasonNumber)
    }

    @Test
    fun aLaterSyncDropsWhatThePanelNoLongerLists() = runBlocking {
        // An empty file that the panel serves from. Rewriting it changes what the next sync
        // fetches.
        val data = tmp.newFile()
        app.signIn(app.startPanel(CATALOGUE, data))
        app.sync()
        // Drops CNN (102) from the live list and replaces series 31 with a new series 32 in the
        // same category.
        data.writeText(CATALOGUE.replace("""{"stream_id": 102, "name": "CNN", "category_id": "1"}, """, "")
            .replace("""{"series_id": 31, "name": "Dark", "category_id": "20"}""", """{"series_id": 32, "name": "Dune", "category_id": "20"}"""))
        delay(5)
        app.sync()
        // Passing null reads every category. Only 101 and 201 remain once 102 is no longer listed.
        assertEquals(listOf(101, 201), app.live.getStreams(null).first().map { it.id })
        assertEquals(setOf("Lost", "Dune"), app.series.getSeries(null).first().map { it.name }.toSet())
    }

    @Test
    fun anUnreachablePanelIsReportedPerTypeAndKeepsTheStoredRows() = runBlocking {
        val base = app.startPanel(CATALOGUE)
        app.signIn(base)
        app.prefs.setContentLoadingMode("all")
        app.sync()
        // Stops the only panel this test started, so the next sync's requests fail.
        app.panels.first().stop()
        delay(5)
        val status = app.sync.syncSequential({ _, _ -> })
        assertNotNull(status.liveError)
        assertNotNull(status.seriesError)
        // The three live rows from the first sync are still counted after the failed sync.
        assertEquals(3, app.live.getCount().first())
    }

    @Test
    fun bindingAnotherSourceWipesTheCatalogueAndItsPreferences() = runBlocking {
        val base = app.startPanel(CATALOGUE)
        app.signIn(base)
        app.sync()
        app.prefs.setAppLanguage("ar")
        app.prefs.setLastLiveCategory("1")
        app.prefs.setLastFullSyncAt(1L)
        // Signs in again on the same base under another user. The test expects this to count as a
        // different source.
        app.signIn(base, user = "old")
        assertEquals(listOf(0, 0, 0), listOf(app.live.getCount().first(), app.vod.getCount().first(), app.series.getCount().first()))
        assertEquals(emptyList<Any>(), app.live.observeCategories().first() + app.vod.getLatest().first())
        val stored = app.prefs.dataStore.data.first()
        // Raw keys are read so that an absent key shows as null. The language is kept, while the
        // last live category and the last full sync time are removed.
        assertEquals(listOf("ar", null, null), listOf(stored[app.prefs.appLanguage], stored[app.prefs.lastLiveCategory], stored[app.prefs.lastFullSyncAt]))
        // The bound source is stored as a prefix, the base URL and the user, joined by bars.
        assertEquals("x|$base|old", app.prefs.getLastBoundSource())
        assertEquals("old", app.session.getUsername())
    }

    @Test
    fun aLiveChannelPlaysFromTheUrlBuiltForTheSession() = runBlocking {
        val base = app.startPanel(CATALOGUE)
        app.signIn(base)
        val url = app.urls.build(101).url
        assertEquals("$base/live/user/pass/101.ts?mac=00:1A:79:00:00:01&appname=leopro", url)
        // Opens the built URL against the running panel and checks that the panel serves it as an
        // MPEG-TS stream.
        assertEquals("video/mp2t", URL(url).openConnection().contentType)
    }
}

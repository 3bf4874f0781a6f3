/*
 * Drives a Stalker portal end to end through NetTestApp. Each test starts a panel that serves a
 * JSON catalogue, binds a portal to it by MAC, then syncs or pages and checks category and channel
 * names, resolved links, connection state and expiry. bind() puts "page_size": 1 into the
 * catalogue, so every list must be fetched over several pages. The MAC given to bindPortal decides
 * whether the handshake succeeds. app is created lazily and closed after every test.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.CATALOGUE
import unnamed.NetTestApp.Companion.EXPIRY

/** A Stalker (MAC) portal bound to the session: handshake, lists and links through the portal. */
@RunWith(RobolectricTestRunner::class)
class StalkerPortalTest {
    /**
     * The rule creates the folder before each test, and app only reads it on first access inside a
     * test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }
    /**
     * Set by bind() or directly in a test before any link is checked. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var base: String

    @After
    fun close() = app.close()

    // One item a page, so every list takes several pages.
    private fun bind(mac: String = "00:1A:79:00:00:02") {
        // replaceFirst changes only the first "{" in CATALOGUE, so a catalogue like {"accounts":
        // ...} becomes {"page_size": 1, "accounts": ...}.
        base = app.startPanel(CATALOGUE.replaceFirst("{", """{"page_size": 1, """))
        runBlocking { app.bindPortal(base, mac) }
    }

    @Test
    fun theAppsSyncBringsThePortalsCategoriesAndChannelsAndALiveLink() = runBlocking {
        bind()
        app.sync()
        assertEquals(listOf("News", "Sport"), app.live.observeCategories().first().map { it.name })
        val channels = app.live.getStreams(null).first()
        assertEquals(listOf("BBC", "CNN", "Eurosport"), channels.map { it.name })
        // The resolved link is base plus the account's user and pass, stream 101 and .ts, built
        // from the first channel's stalkerCmd.
        assertEquals("$base/live/user/pass/101.ts", app.resolver.resolveLiveUrl(channels.first().stalkerCmd)?.url)
        assertEquals(ConnectionState.OK, app.live.checkConnection())
        // The portal's expiry is in seconds and getPortalExpiry returns milliseconds, hence the
        // factor of 1000.
        assertEquals(EXPIRY * 1000, app.live.getPortalExpiry())
    }

    @Test
    fun aGenreWithAllInsideAWordIsSyncedWithItsChannels() = runBlocking {
        // Renaming Sport to Football gives a genre with "all" inside the word. Its channels must
        // still sync under it. No page size is injected here.
        base = app.startPanel(CATALOGUE.replace("\"Sport\"", "\"Football\""))
        app.bindPortal(base, "00:1A:79:00:00:02")
        app.sync()
        assertEquals(listOf("News", "Football"), app.live.observeCategories().first().map { it.name })
        assertEquals(listOf("BBC", "CNN", "Eurosport"), app.live.getStreams(null).first().map { it.name })
    }

    @Test
    fun moviesAndSeriesArePagedFromThePortalAndEpisodesResolved() = runBlocking {
        bind()
        app.series.syncCategories()
        assertEquals(listOf("Drama"), app.series.observeCategories().first().map { it.name })
        val pages = app.vod.getStreams("10").toList()
        // The emitted sizes grow 0, 1, 2 with one item a page, so the last emission holds both
        // movies and [1] is the second one.
        assertEquals(listOf(0, 1, 2), pages.map { it.size })
        assertEquals("$base/movie/user/pass/502.mp4", app.resolver.resolveVodUrl(pages.last()[1].stalkerCmd)?.url)
        val lost = app.series.getSeries("20").last().first { it.name == "Lost" }
        // Appending "|episode=2" to the series' stalkerCmd picks the episode, which resolves to
        // 9002.mkv.
        assertEquals("$base/series/user/pass/9002.mkv", app.resolver.resolveSeriesUrl("${lost.stalkerCmd}|episode=2")?.url)
        // Looking the series up by id 30 must give an object equal to the one found in the
        // listing.
        assertEquals(lost, app.series.getSeriesById(30))
    }

    @Test
    fun anUnknownMacFailsTheHandshake() = runBlocking {
        // This MAC is not known to the panel. The handshake then fails with WRONG_CREDENTIALS and
        // no live link resolves.
        bind(mac = "00:1A:79:FF:FF:FF")
        assertEquals(ConnectionState.WRONG_CREDENTIALS, app.live.checkConnection())
        assertEquals(null, app.resolver.resolveLiveUrl("ffrt live/101"))
    }
}

/*
 * Plays movies, episodes and live channels through the player view models, and runs the sign-in
 * warm-up, against a local panel started with the CATALOGUE data. One StreamPlayer is shared in
 * each test, so whichever view model or warm-up asked last decides the current media item that
 * `playing` reads. Most tests first call signInAndSync. They then pump the main looper through
 * idleUntil until a playback state, a duration or a stored preference shows up, because the player
 * and the view models run on that looper. Saved positions, progress and recently watched lists are
 * read back through the preference flows.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import com.zallafen.iptv.feature.live.impl.LivePlayerViewModel
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel
import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel
import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel.PlayState
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NetTestApp.Companion.CATALOGUE

/**
 * Playback from the player view models and the warm-up through StreamPlayer, the app's
 * PlayerController, on ExoPlayer: the panel stand-in serves a minute of MPEG-TS on its stream paths.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Lazy, so NetTestApp is built inside the test, after the rule has created the temporary
     * folder it needs.
     */
    private val app by lazy { NetTestApp(tmp) }
    private val player by lazy { StreamPlayer(app.context) }
    /**
     * Set by startPanel to the panel's base URL. Reading it before a test has started the panel
     * throws.
     */
    private lateinit var base: String
    /**
     * The query that the expected movie, episode and warm-up URLs end with. The portal channel's
     * URLs are expected without it.
     */
    private val query = "?mac=00:1A:79:00:00:01&appname=leopro"

    @After
    fun close() {
        // The app is closed before the shared player's ExoPlayer is released.
        app.close()
        player.exoPlayer.release()
    }

    private fun signInAndSync() {
        // Sign-in and sync run to completion before any view model is built, so the catalogue is
        // already stored when playback asks for it.
        base = app.startPanel(CATALOGUE)
        runBlocking { app.signIn(base); app.sync() }
    }

    /** Runs the main looper, where the player and the view models run, in 250 ms steps until done (60 s at most). */
    private fun idleUntil(done: () -> Boolean) {
        // 240 steps of 250 ms give 60 s of looper time. The 20 ms real sleep lets work on other
        // threads move on, since idleFor only advances the main looper's clock.
        repeat(240) {
            // The check runs before the first idle step, so a condition that already holds returns
            // without running the looper.
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        fail("not reached")
    }

    /**
     * With no current item the safe-call chain gives a null Uri, whose toString is "null", so the
     * assertions fail instead of throwing.
     */
    private val playing get() = player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun aMoviePlaysFromTheSessionsUrlAndItsPositionIsReadBackOnTheNextLoad() {
        signInAndSync()
        val vm = app.owned(VodPlayerViewModel(player, app.urls, app.resolver, app.prefs, app.vod, app.context))
        vm.playVod(501)
        // Both conditions are needed: Playing alone can come before the 60 000 ms duration of the
        // served minute is known.
        idleUntil { vm.playbackState.value == PlaybackState.Playing && vm.duration.value == 60_000L }
        assertEquals("$base/movie/user/pass/501.mkv$query", playing)
        // Saved every 10 s of playback, once past the first 5 s.
        idleUntil { runBlocking { app.prefs.vodPlaybackPositionsFlow.first()[501] ?: 0 } > 5000 }
        vm.stopPlayback()
        val position = player.exoPlayer.currentPosition
        // The position and the progress are two writes: both land.
        idleUntil { runBlocking { app.prefs.vodPlaybackPositionsFlow.first()[501] == position && app.prefs.vodWatchProgressFlow.first()[501] == position / 60_000f } }
        assertEquals(listOf(501), runBlocking { app.prefs.recentlyWatchedVodFlow.first() })
        // A fresh view model reads the position back from the preferences, not from the stopped
        // player.
        val next = app.owned(VodPlayerViewModel(player, app.urls, app.resolver, app.prefs, app.vod, app.context))
        assertEquals(position, runBlocking { next.loadSavedPosition(501) })
    }

    @Test
    fun aMovieThePanelDoesNotServeIsRetriedThreeTimesThenFails() {
        signInAndSync()
        val vm = app.owned(VodPlayerViewModel(player, app.urls, app.resolver, app.prefs, app.vod, app.context))
        vm.playVod(999)
        val states = mutableListOf<PlayState>()
        // The && short-circuits, so a state is added only when it differs from the last one
        // recorded. The block then returns true only once AllFailed is reached.
        idleUntil { states.lastOrNull() != vm.playState.value && states.add(vm.playState.value); vm.playState.value == PlayState.AllFailed }
        // dropLast(1) removes the final AllFailed. Each attempt shows Loading, then Retrying with
        // its count out of 3, and one last Loading comes before the failure.
        assertEquals(listOf(PlayState.Loading, PlayState.Retrying("1/3"), PlayState.Loading, PlayState.Retrying("2/3"),
            PlayState.Loading, PlayState.Retrying("3/3"), PlayState.Loading), states.dropLast(1))
        assertTrue(vm.playbackState.value is PlaybackState.PlaybackError)
        // The last URL tried ends in .mp4, while movie 501's ends in .mkv.
        assertEquals("$base/movie/user/pass/999.mp4$query", playing)
    }

    @Test
    fun anEpisodePlaysAndBackSavesItsPositionAndTheSeriesProgress() {
        signInAndSync()
        // Not passed to app.owned: the test clears it by hand through a store below.
        val vm = SeriesPlayerViewModel(player, app.urls, app.series, app.prefs, app.resolver, app.context)
        // Set before playEpisode, because the series progress and the recently watched list are
        // keyed by this id.
        vm.seriesId = 30
        vm.playEpisode(9001, 0)
        idleUntil { vm.duration.value == 60_000L && vm.position.value > 6000 }
        assertEquals("$base/series/user/pass/9001.mkv$query", playing)
        val position = player.exoPlayer.currentPosition
        // Back pops the player's entry, whose store clears the view model.
        ViewModelStore().apply { put("player", vm) }.clear()
        // Clearing starts the save. The test waits until series 30 has an entry in the episode
        // progress map.
        idleUntil { runBlocking { app.prefs.seriesEpisodeProgressFlow.first()[30] } != null }
        assertEquals(position, runBlocking { vm.loadSavedPosition(9001) })
        // The per-episode map under series 30 holds 9001 with the position over the 60 000 ms
        // duration.
        assertEquals(mapOf(9001 to position / 60_000f), runBlocking { app.prefs.seriesEpisodeProgressFlow.first()[30] })
        assertEquals(position / 60_000f, runBlocking { app.prefs.seriesWatchProgressFlow.first()[30] })
        assertEquals(listOf(30), runBlocking { app.prefs.recentlyWatchedSeriesFlow.first() })
    }

    @Test
    fun aPortalChannelPlaysFromTheLinkThePortalCreates() {
        // No sync here: the portal binding and the live sync below stand in for it.
        base = app.startPanel(CATALOGUE)
        runBlocking {
            app.bindPortal(base, "00:1A:79:00:00:02")
            app.live.syncStreams()
            // The live player preference set to "vlc" shows up as EngineType.VLC on the view
            // model.
            app.prefs.dataStore.edit { it[app.prefs.livePlayer] = "vlc" }
        }
        val vm = app.owned(LivePlayerViewModel(player, app.urls, app.resolver, app.live, app.prefs))
        vm.playChannel(101)
        idleUntil { vm.playerState.value == PlaybackState.Playing }
        // The portal-made link has no query, unlike the warm-up's link for a synced channel.
        assertEquals("$base/live/user/pass/101.ts", playing)
        assertEquals(EngineType.VLC, vm.engineType.value)
        // Back from the first channel wraps to the last.
        vm.playPreviousChannel()
        idleUntil { playing.endsWith("/201.ts") && vm.playerState.value == PlaybackState.Playing }
        // Previous from 101 lands on 201, which reports channel number 3.
        assertEquals(listOf("Eurosport", 3), listOf(vm.channelNameFlow.value, vm.channelNumberFlow.value))
    }

    @Test
    fun theWarmUpPreparesTheLastLiveChannelAndTheLivePlayerStartsIt() {
        signInAndSync()
        // The stored last channel is what the warm-up picks up.
        runBlocking { app.prefs.setLastLiveChannelId(102) }
        AuthCoordinator(player, app.urls, app.session, app.prefs, app.live).runWarmUp()
        // The warm-up only prepares the player, so the wait is for Ready, not Playing.
        idleUntil { player.playbackState.value == PlaybackState.Ready }
        assertEquals("$base/live/user/pass/102.ts$query", playing)
        val vm = app.owned(LivePlayerViewModel(player, app.urls, app.resolver, app.live, app.prefs))
        // The live view model then starts the channel the warm-up has already prepared.
        vm.playChannel(102)
        idleUntil { vm.playerState.value == PlaybackState.Playing }
        assertEquals("CNN", vm.channelNameFlow.value)
    }

    @Test
    fun withNoLastChannelTheWarmUpTakesTheFirstChannelOfTheFirstShownCategory() {
        signInAndSync()
        // Categories are synced so that hiding category "1" leaves another category first. The
        // warm-up then starts that category's first channel, 201.
        runBlocking { app.live.syncCategories(); app.prefs.setHiddenLiveCategories(setOf("1")) }
        AuthCoordinator(player, app.urls, app.session, app.prefs, app.live).runWarmUp()
        idleUntil { player.playbackState.value == PlaybackState.Ready }
        assertEquals("$base/live/user/pass/201.ts$query", playing)
    }
}

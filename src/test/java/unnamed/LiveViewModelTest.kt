/*
 * Exercises LiveViewModel on real repositories, Room and a StreamPlayer, with the panel serving
 * DATA. Each test gets its view model from liveViewModel, which signs in, syncs, applies setup and
 * builds the model. The tests then move only the main looper in idleUntil and poll the view
 * model's flows and the stored preferences. They cover search debouncing, category order and
 * hiding, favourites, the adult profile with its locks and PIN, playback with retries, and
 * resuming the last channel. Preference writes made while the view model runs go through
 * offMainThread, so an edit queued on the main thread can finish.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.feature.live.impl.LiveState
import com.zallafen.iptv.feature.live.impl.LiveViewModel
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live screen's view model over the panel stand-in, Room, the real repositories and
 * StreamPlayer on ExoPlayer: search, categories, favourites, the adult profile and locks, playback.
 */
@RunWith(RobolectricTestRunner::class)
class LiveViewModelTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Lazy, so the app is built inside each test on Robolectric's application.
     */
    private val app by lazy { NetTestApp(tmp) }
    private val player by lazy { StreamPlayer(app.context) }
    /**
     * Set by liveViewModel; expected stream URLs start with it.
     */
    private lateinit var base: String

    @After
    fun close() {
        app.close()
        player.exoPlayer.release()
    }

    /** Signs in, syncs the live catalogue, lets setup change the settings, then builds the view model as Hilt does. */
    private fun liveViewModel(
        repository: LiveRepository? = null,
        adult: Boolean = false,
        setup: suspend () -> Unit = {},
    ): LiveViewModel {
        base = app.startPanel(DATA)
        runBlocking {
            app.signIn(base)
            // Categories before streams, called on the repository directly instead of through the
            // sync use case.
            app.live.syncCategories()
            app.live.syncStreams()
            // Saved with a trailing slash.
            app.prefs.savePanelUrl("$base/")
            setup()
        }
        // The adult flag reaches the view model only through its saved state under the key
        // "adult".
        val handle = if (adult) SavedStateHandle(mapOf("adult" to true)) else SavedStateHandle()
        val overrides = CategoryOverridesRepository(app.context, app.prefs)
        // repository lets a test wrap app.live; the model is owned so close() clears it first.
        return app.owned(LiveViewModel(repository ?: app.live, player, app.urls, app.resolver, app.prefs, overrides, handle))
    }

    /** Runs the main looper in small steps, its clock moving no faster than real time, until done (40 s at most). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached" }
            // Only the looper moves here: no Compose clock is involved.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private val playing get() = player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
    private val LiveViewModel.state get() = uiState.value as? LiveState.Success
    /**
     * Names of the listed streams, or null until the state is Success.
     */
    private val LiveViewModel.shown get() = state?.streams?.map { it.name }

    @Test
    fun searchWaitsForThreeCharactersAndAPauseInTyping() {
        val searched = CopyOnWriteArrayList<String>()
        // Delegates everything to app.live and records each query that reaches getCategoryState,
        // so the test can tell which searches ran.
        val vm = liveViewModel(object : LiveRepository by app.live {
            override fun getCategoryState(query: String) = app.live.getCategoryState(query).also { searched += query }
        })
        idleUntil { vm.shown == listOf("BBC", "CNN") }
        // Two characters, below the minimum of three: the query appears in the state, but the list
        // stays unfiltered.
        vm.setSearchQuery("eu")
        // Longer than the 300 ms pause, so a debounce would already have fired if the query were
        // long enough.
        Thread.sleep(400)
        idleUntil { vm.state?.searchQuery == "eu" }
        assertEquals(listOf("BBC", "CNN"), vm.shown)
        // "eur" is replaced within 300 ms, so only "euro" is searched: in every category but the adult ones.
        vm.setSearchQuery("eur")
        // 100 ms is inside the 300 ms window, so "eur" is replaced before it is searched.
        Thread.sleep(100)
        vm.setSearchQuery("euro")
        idleUntil { vm.shown == listOf("Eurosport") }
        // One search reached the repository; "eu" never did, being too short.
        assertEquals(listOf("euro"), searched)
    }

    @Test
    fun categoriesShowTheVisibleOnesInTheirOrderAndAHiddenSelectionMovesOn() {
        val vm = liveViewModel {
            // The stored channel order for category 1, keyed by category id: 102 before 101, so
            // CNN lists first.
            app.prefs.dataStore.edit { it[app.prefs.channelOrders] = "1=102,101" }
        }
        // The adult category is left out, the panel renames category 2, the channel order holds.
        idleUntil { vm.state?.categories?.map { it.name } == listOf("News", "Sports") && vm.shown == listOf("CNN", "BBC") }
        // Stored as ids joined by commas under categoryOrderLive, as the next check reads back.
        vm.saveCategoryOrder(listOf("2", "1"))
        idleUntil { vm.state?.categories?.map { it.id } == listOf("2", "1") }
        assertEquals("2,1", runBlocking { app.prefs.dataStore.data.first()[app.prefs.categoryOrderLive] })

        vm.selectCategory("2")
        idleUntil { vm.shown == listOf("Eurosport") }
        // Written off the main thread, so a store edit running on the main looper can finish
        // meanwhile.
        offMainThread { app.prefs.setHiddenLiveCategories(setOf("2")) }
        idleUntil { vm.shown == listOf("CNN", "BBC") }
        // Hiding the selected category moves the selection to the first one still visible.
        assertEquals("1", vm.state?.selectedCategoryId)
        assertEquals(listOf("1"), vm.state?.categories?.map { it.id })
    }

    @Test
    fun aToggledFavouriteIsStoredAndListedUnderFavourites() {
        val vm = liveViewModel()
        // Category 1 is selected by default once data arrives.
        idleUntil { vm.state?.selectedCategoryId == "1" }
        vm.selectCategory("favorites")
        idleUntil { vm.state?.selectedCategoryId == "favorites" }
        assertEquals(emptyList<String>(), vm.shown)
        // Eurosport (201) belongs to category 2, yet it lists under Favorites.
        vm.toggleFavorite(201)
        idleUntil { vm.shown == listOf("Eurosport") }
        assertEquals(setOf(201), runBlocking { app.prefs.favoriteChannelsFlow.first() })
        assertEquals(setOf(201), vm.state?.favoriteIds)
        // A second toggle removes it from both the stored set and the list.
        vm.toggleFavorite(201)
        idleUntil { vm.shown == emptyList<String>() }
        assertEquals(emptySet<Int>(), runBlocking { app.prefs.favoriteChannelsFlow.first() })
    }

    @Test
    fun adultAndLockedCategoriesAskForTheParentalPin() {
        // Adult profile, with category 1 locked in the store before the view model starts.
        val vm = liveViewModel(adult = true) { app.prefs.lockCategory("live", "1") }
        // The adult profile lists only the adult categories and starts no channel.
        idleUntil { vm.state?.categories?.map { it.name } == listOf("Adults XXX") }
        assertTrue(vm.state!!.adultMode)
        assertEquals(setOf("1"), vm.state?.lockedCategoryIds)
        // In the adult profile no channel is started, so currentChannelId stays null.
        assertNull(vm.currentChannelId.value)
        // The PIN the lock dialog checks: 3536 until the settings store another.
        idleUntil { vm.parentalPin.value == "3536" }
        // The view model's parentalPin follows the stored PIN once the store changes.
        offMainThread { app.prefs.setParentalPin("1234") }
        idleUntil { vm.parentalPin.value == "1234" }
    }

    @Test
    fun aChannelPlaysAndIsRememberedAndAFailingOneIsRetriedThenReported() {
        val vm = liveViewModel()
        // With nothing to resume, the first channel of the first category starts.
        idleUntil { playing.startsWith("$base/live/user/pass/101.ts") && vm.playbackState.value == PlaybackState.Playing }
        vm.selectCategory("2")
        idleUntil { vm.state?.selectedCategoryId == "2" }
        // Played while category 2 is selected, so that category is the one remembered.
        vm.playChannel(201)
        idleUntil { playing.startsWith("$base/live/user/pass/201.ts") && vm.playbackState.value == PlaybackState.Playing }
        // Both values are polled from the store until they match.
        idleUntil { runBlocking { app.prefs.getLastLiveChannelId() == 201 && app.prefs.lastLiveCategoryFlow.first() == "2" } }

        // A channel whose portal link answers with no stream: ExoPlayer fails at once.
        runBlocking {
            // Written straight to Room with no sync; its stalkerCmd sends playback through the
            // resolver and the panel's config endpoint.
            app.db.liveStreamDao().upsertAll(listOf(LiveStreamEntity(998, "Broken", "", "", "9", false,
                stalkerCmd = "ffrt $base/api/app/leopro/config?stream=998&play_token=t")))
        }
        val errors = mutableListOf<Long>()
        // Records each player error's uptime; the looper clock moves only through idleFor, so the
        // gaps reflect the view model's retry delays.
        player.exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) { errors += SystemClock.uptimeMillis() }
        })
        vm.playChannel(998)
        idleUntil { vm.loading.value }
        // Three attempts 1.5 s apart, then the failure is reported.
        assertEquals(3, errors.size)
        // At least 1500 ms between errors: the first failure and two retries.
        assertTrue(errors[1] - errors[0] >= 1500 && errors[2] - errors[1] >= 1500)
        assertTrue(vm.playbackState.value is PlaybackState.PlaybackError)
    }

    @Test
    fun theLastChannelAndCategoryAreResumedWhenTheSettingIsOn() {
        val vm = liveViewModel {
            // Turns on resuming, with channel 201 and category 2 stored as the last ones.
            app.prefs.dataStore.edit { it[app.prefs.resumeLastChannel] = true }
            app.prefs.setLastLiveChannelId(201)
            app.prefs.setLastLiveCategory("2")
        }
        // Channel 201 starts instead of 101, the default first channel.
        idleUntil { playing.startsWith("$base/live/user/pass/201.ts") && vm.playbackState.value == PlaybackState.Playing }
        assertEquals(201, vm.currentChannelId.value)
        idleUntil { vm.shown == listOf("Eurosport") }
        assertEquals("2", vm.state?.selectedCategoryId)
    }

    companion object {
        /**
         * Shared with LiveScreensTest. Category 3 holds Euro Night (301), which contains "euro"
         * but is left out of searches outside the adult profile; panel_config renames category 2
         * to Sports.
         */
        val DATA = """
            {"accounts": [{"username": "user", "password": "pass", "exp_date": "${NetTestApp.EXPIRY}"}],
             "live_categories": [{"category_id": "1", "category_name": "News"}, {"category_id": "2", "category_name": "Sport"},
               {"category_id": "3", "category_name": "Adults XXX"}],
             "live_streams": [{"stream_id": 101, "name": "BBC", "category_id": "1"}, {"stream_id": 102, "name": "CNN", "category_id": "1"},
               {"stream_id": 201, "name": "Eurosport", "category_id": "2"}, {"stream_id": 301, "name": "Euro Night", "category_id": "3"}],
             "panel_config": {"live": {"items": {"2": {"name": "Sports"}}}}}
        """.trimIndent()
    }
}

/*
 * Tests the movie and series list and detail view models over a panel stub. signedIn builds each
 * one after signing in and setting the content loading mode. The file-level await polls a
 * StateFlow while moving the main looper's clock on in 20 ms steps, so delays and debounces inside
 * the view models run. Each list view model also gets a collector launched on uiState in its own
 * scope, so the flow has a subscriber while tests read its value. Tests cover favourites, recently
 * watched, category lock, order and hiding, search, parental PIN, detail loading, resume point,
 * favourites and the trailer.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.series.impl.SeriesDetailUiState
import com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel
import com.zallafen.iptv.feature.series.impl.SeriesUiState
import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import com.zallafen.iptv.feature.vod.impl.PlayTrailerAction
import com.zallafen.iptv.feature.vod.impl.VodDetailState
import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel
import com.zallafen.iptv.feature.vod.impl.VodListState
import com.zallafen.iptv.feature.vod.impl.VodViewModel
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, and its clock for the view models' delays, until the value passes test. */
private fun <T> StateFlow<T>.await(test: (T) -> Boolean): T {
    // Up to 3000 rounds: 60 s of looper clock and at least 15 s of real sleep before giving up.
    repeat(3000) {
        // The value is checked before idling, so a value that already passes returns without
        // moving the clock.
        value.let { if (test(it)) return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    throw AssertionError("still $value")
}

/** The movie and series screens' view models, built as Hilt builds them, over the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrowseViewModelsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }
    private val tmdb by lazy { NetworkModule.provideTmdbApiService(OkHttpClient(), NetworkModule.provideGson()) }

    @After
    fun close() = app.close()

    /**
     * Sign-in and the loading mode are set on the test thread before the view model is built, so
     * it starts with both in place.
     */
    private fun <M : ViewModel> signedIn(data: String, mode: String, build: () -> M): M {
        runBlocking {
            app.signIn(app.startPanel(data))
            app.prefs.setContentLoadingMode(mode)
        }
        return app.owned(build())
    }

    /**
     * Mode "all" loads every stream at once; the search test uses "category" instead.
     */
    private fun movies(mode: String = "all") = signedIn(MOVIES, mode) { VodViewModel(app.vod, app.prefs, CategoryOverridesRepository(app.context, app.prefs)) }
        .also { vm -> vm.viewModelScope.launch { vm.uiState.collect() } }

    /**
     * The cast holds because await returns only a value that passed the Success check.
     */
    private fun VodViewModel.shown(test: (VodListState.Success) -> Boolean) =
        uiState.await { it is VodListState.Success && test(it) } as VodListState.Success

    private fun shows() = signedIn(SHOWS, "category") { SeriesViewModel(app.series, app.prefs, CategoryOverridesRepository(app.context, app.prefs)) }
        .also { vm -> vm.viewModelScope.launch { vm.uiState.collect() } }

    private fun SeriesViewModel.shown(test: (SeriesUiState.Success) -> Boolean) =
        uiState.await { it is SeriesUiState.Success && test(it) } as SeriesUiState.Success

    @Test
    fun moviesListLatestFavouritesRecentlyWatchedACategoryAndTheFocusedMovie() {
        val vod = movies()
        // Compared as a set because only the content is checked here, not the order.
        assertEquals(setOf("Alpha", "Beta", "Gamma"), vod.shown { it.streams.size == 3 }.streams.map { it.name }.toSet())
        runBlocking {
            app.prefs.toggleFavoriteVod(601)
            // 502 is recorded before 501, and the recent list below must give 501 first: the
            // latest comes first.
            app.prefs.recordRecentVod(502)
            app.prefs.recordRecentVod(501)
        }
        vod.onCategorySelected("favorites")
        assertEquals(listOf(601), vod.shown { it.selectedCategoryId == "favorites" && it.streams.isNotEmpty() }.streams.map { it.id })
        vod.onCategorySelected("recently")
        assertEquals(listOf(501, 502), vod.shown { it.selectedCategoryId == "recently" && it.streams.isNotEmpty() }.streams.map { it.id })
        vod.onCategorySelected("10")
        val films = vod.shown { it.selectedCategoryId == "10" && it.streams.isNotEmpty() }.streams
        assertEquals(setOf(501, 502), films.map { it.id }.toSet())

        vod.onVodFocused(films.first { it.id == 501 })
        // The plot is taken from the panel's vod_info for 501, reached through tmdbInfo.
        assertEquals("A heist.", vod.selectedInfoState.await { it != null }!!.tmdbInfo?.plot)
    }

    @Test
    fun movieSearchWaitsForTheCatalogueThreeCharactersAndAPauseInTyping() {
        val vod = movies(mode = "category")
        vod.shown { it.categories.isNotEmpty() }
        vod.enterSearchMode()
        // Search is expected to wait until all categories are loaded, which category mode does not
        // do up front.
        vod.allCategoriesLoaded.await { it }
        vod.onSearchQueryChanged("Al")
        // Two characters give an empty result rather than a search.
        assertEquals(emptyList<Any>(), vod.shown { it.selectedCategoryId == null && it.searchQuery == "Al" }.streams)
        vod.onSearchQueryChanged("Alp")
        val typed = System.currentTimeMillis()
        // For 100 ms of real time, idle runs only tasks already due and never moves the looper
        // clock. The typing pause never elapses, so the state keeps the previous query.
        while (System.currentTimeMillis() - typed < 100) {
            assertEquals("Al", (vod.uiState.value as VodListState.Success).searchQuery)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // await moves the clock past the pause, and the three-character query then finds Alpha.
        assertEquals(listOf("Alpha"), vod.shown { it.searchQuery == "Alp" }.streams.map { it.name })
    }

    @Test
    fun movieCategoriesAreLockedReorderedAndHidden() {
        val vod = movies()
        // Categories come in catalogue order, 10 then 11.
        assertEquals(listOf("10", "11"), vod.shown { it.categories.size == 2 }.categories.map { it.id })
        vod.lockCategory("11")
        vod.saveCategoryOrder(listOf("11", "10"))
        // Both the lock and the saved order must show: 11 locked and listed first.
        vod.shown { it.lockedCategoryIds == setOf("11") && it.categories.first().id == "11" }
        vod.unlockCategory("11")
        vod.shown { it.lockedCategoryIds.isEmpty() }
        // The settings screen hides a category.
        offMainThread { app.prefs.setHiddenVodCategories(setOf("10")) }
        // With Films hidden, only Kids is left.
        assertEquals(listOf("Kids"), vod.shown { it.categories.size == 1 }.categories.map { it.name })
    }

    @Test
    fun movieDetailShowsTheInfoTheResumePointTheFavouriteAndTheTrailer() {
        val detail = signedIn(MOVIES, "all") { VodDetailViewModel(app.vod, app.prefs, tmdb, app.firebase) }
        runBlocking {
            // A resume point of 90000 ms and 40% progress are stored before the detail loads.
            app.prefs.setVodPosition(501, 90_000)
            app.prefs.setVodProgress(501, 0.4f)
        }
        detail.loadVod(501)
        detail.refreshResumePosition(501)
        val info = (detail.uiState.await { it is VodDetailState.Success && it.info.tmdbInfo != null } as VodDetailState.Success).info
        assertEquals("Alpha", info.name)
        assertEquals(90_000L, detail.resumePosition.await { it > 0 })
        assertEquals(0.4f, detail.playbackProgress.await { it > 0 })
        detail.toggleFavorite(501)
        detail.favoriteIds.await { 501 in it }

        // The trailer key yt501 from vod_info must open a YouTube watch URL with the key as v.
        PlayTrailerAction(app.context, info, "Trailer", info.tmdbInfo).invoke()
        assertEquals("https://www.youtube.com/watch?v=yt501", shadowOf(app.context as Application).nextStartedActivity.dataString)
    }

    @Test
    fun seriesListPseudoCategoriesTheFocusedSeriesAndSearch() {
        val series = shows()
        assertEquals(setOf(30, 31, 40), series.shown { it.series.size == 3 }.series.map { it.id }.toSet())
        runBlocking {
            app.prefs.toggleFavoriteSeries(31)
            app.prefs.saveSeriesWatched(40)
            // 40 is watched before 30, so the recent list gives Lost (30) before Friends (40).
            app.prefs.saveSeriesWatched(30)
        }
        series.onCategorySelected("favorites")
        // Only Dark (31) is a favourite.
        assertEquals(listOf("Dark"), series.shown { it.selectedCategoryId == "favorites" && it.series.isNotEmpty() }.series.map { it.name })
        series.onCategorySelected("recently")
        val recent = series.shown { it.selectedCategoryId == "recently" && it.series.size == 2 }.series
        assertEquals(listOf("Lost", "Friends"), recent.map { it.name })

        series.onSeriesFocused(recent.first())
        // The focused Lost has seasons "1" and "2" in series_info.
        assertEquals(setOf("1", "2"), series.seriesInfo.await { it != null }!!.episodes.keys)

        series.enterSearchMode()
        // Series search waits on all categories too, read here through _allCategoriesLoaded.
        series._allCategoriesLoaded.await { it }
        series.onSearchQueryChanged("Fr")
        // Two characters give an empty result.
        assertEquals(emptyList<Any>(), series.shown { it.selectedCategoryId == null && it.searchQuery == "Fr" }.series)
        series.onSearchQueryChanged("Fri")
        assertEquals(listOf("Friends"), series.shown { it.searchQuery == "Fri" && it.series.isNotEmpty() }.series.map { it.name })
    }

    @Test
    fun aLockedSeriesCategoryOpensWithTheParentalPin() {
        val series = shows()
        series.lockCategory("21")
        series.saveCategoryOrder(listOf("21", "20"))
        series.shown { it.lockedCategoryIds == setOf("21") && it.categories.map { c -> c.id } == listOf("21", "20") }
        // Before any PIN is set, the view model reports 3536.
        assertEquals("3536", series.parentalPin.value)
        offMainThread { app.prefs.setParentalPin("1234") }
        // The PIN flow follows the preference written off the main thread.
        series.parentalPin.await { it == "1234" }
        series.unlockCategory("21")
        series.shown { it.lockedCategoryIds.isEmpty() }
    }

    @Test
    fun seriesDetailLoadsSeasonsAndEpisodesAndKeepsTheFavourite() {
        val detail = signedIn(SHOWS, "all") { SeriesDetailViewModel(app.series, app.prefs, tmdb, app.firebase) }
        // 99 is not in SHOWS, so loading fails; the next load of 30 must still succeed.
        detail.loadSeries(99)
        detail.uiState.await { it is SeriesDetailUiState.Error }
        detail.loadSeries(30)
        val info = (detail.uiState.await { it is SeriesDetailUiState.Success } as SeriesDetailUiState.Success).seriesInfo
        // Episodes flattened in season order give Pilot (season 1) then Return (season 2).
        assertEquals(listOf("Pilot", "Return"), info.episodes.values.flatten().map { it.title })
        // The backdrop is the cover of the series in the panel's list.
        assertEquals("lost.png", detail.backdropUrl.value)
        detail.toggleFavorite(30)
        detail.favoriteSeriesIds.await { 30 in it }
    }

    companion object {
        /**
         * Two movie categories and three streams; only 501 has info, with a plot and a trailer
         * key.
         */
        val MOVIES = """
            {"accounts": [{"username": "user", "password": "pass"}],
             "vod_categories": [{"category_id": "10", "category_name": "Films"}, {"category_id": "11", "category_name": "Kids"}],
             "vod_streams": [{"stream_id": 501, "name": "Alpha", "category_id": "10", "added": "1700000000"},
               {"stream_id": 502, "name": "Beta", "category_id": "10", "added": "1700000100"},
               {"stream_id": 601, "name": "Gamma", "category_id": "11", "added": "1600000000"}],
             "vod_info": {"501": {"plot": "A heist.", "youtube_trailer": "yt501"}}}
        """.trimIndent()

        /**
         * Two series categories and three series; only 30 (Lost) has a cover and info, with one
         * episode in each of two seasons.
         */
        val SHOWS = """
            {"accounts": [{"username": "user", "password": "pass"}],
             "series_categories": [{"category_id": "20", "category_name": "Drama"}, {"category_id": "21", "category_name": "Comedy"}],
             "series": [{"series_id": 30, "name": "Lost", "category_id": "20", "cover": "lost.png"},
               {"series_id": 31, "name": "Dark", "category_id": "20"}, {"series_id": 40, "name": "Friends", "category_id": "21"}],
             "series_info": {"30": {"episodes": {
               "1": [{"id": "9001", "episode_num": 1, "title": "Pilot", "container_extension": "mkv", "season": 1}],
               "2": [{"id": "9002", "episode_num": 1, "title": "Return", "container_extension": "mkv", "season": 2}]}}}}
        """.trimIndent()
    }
}

/*
 * Builds DashboardViewModel directly over a panel-backed app and checks its state flows, the
 * background-sync rule, manual refresh and the start-up launch decision. dashboard() constructs
 * the model with the same arguments the injector passes and registers it with the app. It then
 * pumps the main looper until isLoading is false, so each test starts after the model's start-up
 * sync. Preferences written before dashboard() decide what the rows show. Tests that rewrite the
 * panel's file see the change only through a later sync.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.CATALOGUE

/** The dashboard: its rows after its own sync from the panel, the background-sync rule, refresh and start-up checks. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    /** A dashboard as Hilt builds it, once its start-up sync has ended (that sync holds the shared sync lock meanwhile). */
    private fun dashboard() = app.owned(DashboardViewModel(app.live, app.vod, app.series, app.session, app.deviceIds, app.activations, app.prefs,
        app.sync, CategoryOverridesRepository(app.context, app.prefs))).also { vm -> runMainLooperUntil { !vm.isLoading.value } }

    @Test
    fun rowsShowTheSyncedCatalogueInTheOrderThePreferencesKeep() = runBlocking {
        // Categories carrying their stream counts, as a panel may send them.
        app.signIn(app.startPanel(CATALOGUE.replace("\"News\", \"parent_id\": 0", "\"News\", \"stream_count\": 2")
            .replace("\"Sport\", \"parent_id\": 0", "\"Sport\", \"num\": \"1\"").replace("\"Films\"", "\"Films\", \"num\": \"2\"")
            .replace("\"Drama\"", "\"Drama\", \"stream_count\": 2")))
        // Favourites and recents are recorded in a known order so the ordering of the rows can be
        // checked. Favouriting 502 then 501 gives Beta, Alpha.
        app.prefs.toggleFavoriteVod(502)
        app.prefs.toggleFavoriteVod(501)
        app.prefs.toggleFavoriteSeries(31)
        app.prefs.recordRecentVod(501)
        app.prefs.recordRecentVod(502)
        app.prefs.saveSeriesWatched(30)
        app.prefs.saveSeriesWatched(31)
        app.prefs.setVodProgress(501, 0.5f)
        val vm = dashboard()
        // A collector is started on progressByVod, and the wait below includes that flow being
        // non-empty.
        vm.viewModelScope.launch { vm.progressByVod.collect {} }
        // The flows fill independently, so the looper is pumped until every flow the assertions
        // read has reached its expected size.
        runMainLooperUntil { vm.seriesCount.value > 0 && vm.recentlyWatchedVod.value.size == 2 && vm.recentlyWatchedSeries.value.size == 2 &&
            vm.recentSeries.value.size == 2 && vm.vodFavorites.value.size == 2 && vm.progressByVod.value.isNotEmpty() }
        // The totals match the plain catalogue sync (3 live, 2 movies, 2 series), even though the
        // categories carry extra stream_count and num fields.
        assertEquals(listOf(3, 2, 2), listOf(vm.liveCount.value, vm.vodCount.value, vm.seriesCount.value))
        assertEquals(setOf("Alpha", "Beta"), vm.recentVod.value.map { it.name }.toSet())
        assertEquals(listOf("Beta", "Alpha"), vm.vodFavorites.value.map { it.name })
        assertEquals(listOf("Dark"), vm.seriesFavorites.value.map { it.name })
        // Recents put the latest recording first. Recording 501 then 502 gives Beta, Alpha, and
        // series 30 then 31 gives Dark, Lost.
        assertEquals(listOf("Beta", "Alpha"), vm.recentlyWatchedVod.value.map { it.name })
        assertEquals(listOf("Dark", "Lost"), vm.recentlyWatchedSeries.value.map { it.name })
        assertEquals(mapOf(501 to 0.5f), vm.progressByVod.value)
    }

    @Test
    fun aBackgroundSyncRunsOnlyWhenTheLastFullSyncIsOlderThanAnHourOrNone() = runBlocking {
        app.signIn(app.startPanel(CATALOGUE))
        // One hour in milliseconds: 3,600,000.
        val hour = 60 * 60 * 1000L
        app.prefs.setLastFullSyncAt(System.currentTimeMillis() - hour / 2)
        val vm = dashboard()
        // A sync half an hour old must not run. A value of 0, meaning none recorded, must run, and
        // so must a sync two hours old. A run shows as the stored time moving past the value that
        // was set.
        for ((lastSync, runs) in listOf(System.currentTimeMillis() - hour / 2 to false, 0L to true,
                System.currentTimeMillis() - 2 * hour to true)) {
            app.prefs.setLastFullSyncAt(lastSync)
            DashboardSyncCoroutine(vm)()
            assertEquals(runs, app.prefs.getLastFullSyncAt() > lastSync)
        }
        // The runs that did happen left the live table holding the catalogue's three channels.
        assertEquals(3, app.live.getCount().first())
    }

    @Test
    fun aManualRefreshFetchesWhatThePanelAddedAndShowsTheIndicatorMeanwhile() = runBlocking {
        val data = tmp.newFile()
        app.signIn(app.startPanel(CATALOGUE, data))
        // Under the hour rule checked above, a sync time of now leaves the refresh below as the
        // sync under test.
        app.prefs.setLastFullSyncAt(System.currentTimeMillis())
        val vm = dashboard()
        runMainLooperUntil { vm.recentVod.value.size == 2 }
        // Adds movie 503 to the served file. Only a sync can bring it into the database.
        data.writeText(CATALOGUE.replace("\"vod_streams\": [", "\"vod_streams\": [{\"stream_id\": 503, \"name\": \"Gamma\", \"category_id\": \"10\"}, "))
        val refresh = vm.viewModelScope.launch { vm.refresh() }
        // viewModelScope runs on Dispatchers.Main.immediate, so refresh runs inside launch up to
        // its first suspension, and isSyncing is already true here.
        assertTrue(vm.isSyncing.value)
        // Once the refresh job completes, the indicator must be off and the third movie counted.
        runMainLooperUntil { refresh.isCompleted }
        assertFalse(vm.isSyncing.value)
        assertEquals(3, app.vod.getCount().first())
    }

    @Test
    fun startUpGoesToLiveOnlyWhenItsLastChannelIsStoredAndShowingTheDashboardClearsTheLiveFlag() = runBlocking {
        app.signIn(app.startPanel(CATALOGUE))
        app.sync()
        // autoStart and launchToLive are written straight to their DataStore keys.
        app.prefs.dataStore.edit { it[app.prefs.autoStart] = true; it[app.prefs.launchToLive] = true }
        app.prefs.setLastScreenWasLive(true)
        val vm = dashboard()
        // Channel 999 is not in the catalogue, so launching to live is refused. Channel 101 is, so
        // it is allowed until the version is marked blocked.
        app.prefs.setLastLiveChannelId(999)
        assertFalse(vm.shouldLaunchToLive())
        app.prefs.setLastLiveChannelId(101)
        assertTrue(vm.shouldLaunchToLive())
        app.prefs.setVersionBlocked(true)
        assertFalse(vm.shouldLaunchToLive())

        vm.load()
        // load() must have cleared the last-screen-was-live flag set above.
        assertFalse(app.prefs.lastScreenWasLiveFlow.first())
    }
}

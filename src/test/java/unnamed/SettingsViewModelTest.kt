/*
 * Runs SettingsViewModel's jobs and the screen's click actions against the preferences, the
 * session, the Room database and FirebaseStore, over a local panel. model builds the view model
 * with every dependency Hilt would give it. Saves that the model starts in its own scope are
 * awaited with awaitStored, which pumps the main looper. The tests cover logout versus clearing
 * data, PIN checks, the loading mode switch and full sync, stored choices, category hiding and
 * ordering, and the account info with its activation key and support QR URL.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.standin.FirebaseStore
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.database.entity.EpgEntryEntity
import com.zallafen.iptv.core.database.entity.FavoriteEntity
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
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

/** The settings screen's jobs through SettingsViewModel and its click actions, over the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    /** The model as Hilt builds it. */
    private fun model() = app.owned(SettingsViewModel(app.auth, app.session, app.deviceIds, app.activations, app.prefs, app.sync,
        CategoryOverridesRepository(app.context, app.prefs), app.live, app.vod, app.series, app.db.categoryDao(),
        app.db.liveStreamDao(), app.db.vodStreamDao(), app.db.seriesDao(), app.db.epgEntryDao(), app.db.favoriteDao(), app.firebase))

    /**
     * Runs the main looper until the flow holds the value: an action's save runs in the model's scope, and
     * DataStore runs its edit on the main thread, so no direct edit may wait on the test thread meanwhile.
     */
    private fun <T> awaitStored(flow: Flow<T>, value: T) = runMainLooperUntil { runBlocking { flow.first() } == value }

    /**
     * Counts rows in each table of the database, leaving out the bookkeeping tables of Android,
     * Room and SQLite.
     */
    private fun rowsPerTable(): Map<String, Long> {
        val db = app.db.openHelper.readableDatabase
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN " +
            "('android_metadata', 'room_master_table', 'sqlite_sequence')").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        // Table names come from sqlite_master itself, so they are interpolated into the count
        // query.
        return tables.associateWith { t -> db.query("SELECT count(*) FROM $t").use { it.moveToFirst(); it.getLong(0) } }
    }

    @Test
    fun logoutEndsTheSessionDropsTheDeviceIdAndEmptiesEveryTable() = runBlocking {
        app.signIn(app.startPanel(CATALOGUE))
        app.prefs.setContentLoadingMode("all")
        // A full sync with a progress callback that ignores its arguments.
        app.sync.syncSequential({ _, _ -> })
        app.live.syncCategories()
        // The EPG entry, favourite and device id fill the last empty tables, so every table has
        // rows before logout.
        app.db.epgEntryDao().upsertAll(listOf(EpgEntryEntity("1", "e", "News", "en", "1", "2", "", "bbc.uk")))
        app.db.favoriteDao().insert(FavoriteEntity(101, "live"))
        app.deviceIds.getOrCreateDeviceId()
        app.prefs.setAppLanguage("fr")
        assertTrue(rowsPerTable().values.all { it > 0 })

        model().logout()
        // Logout empties every table, not only the synced content.
        assertEquals(0L, rowsPerTable().values.sum())
        assertFalse(app.session.isLoggedInFlow.first())
        // The device id is dropped and reads back as "".
        assertEquals("", app.deviceIds.deviceIdFlow.first())
        // The settings stay.
        assertEquals(listOf("fr", "all"), listOf(app.prefs.languageFlow.first(), app.prefs.contentLoadingModeFlow.first()))
    }

    @Test
    fun clearMyDataDropsFavouritesAndViewingDataButKeepsTheAccountAndSettings() = runBlocking {
        // Credentials alone, with no panel or sync: clearing data must keep them.
        app.session.updatePortalCredentialsFromActivation("user", "pass", null, "http://panel", "0", "xtream")
        val device = app.deviceIds.getOrCreateDeviceId()
        app.db.favoriteDao().insert(FavoriteEntity(101, "live"))
        app.prefs.toggleFavoriteVod(501)
        app.prefs.recordRecentVod(501)
        app.prefs.setVodPosition(501, 9_000L)
        app.prefs.lockCategory("vod", "10")
        app.prefs.setAppLanguage("fr")
        app.prefs.setParentalPin("1234")

        // Clears favourites, the recently watched list, positions and locks, as the next
        // assertions check.
        model().clearData()
        assertEquals(0, app.db.favoriteDao().getAll().first().size)
        assertEquals(listOf(emptySet<Int>(), emptyList<Int>(), emptyMap<Int, Long>(), emptySet<String>()),
            listOf(app.prefs.favoriteVodFlow.first(), app.prefs.recentlyWatchedVodFlow.first(),
                app.prefs.vodPlaybackPositionsFlow.first(), app.prefs.lockedVodCategoriesFlow.first()))
        // The username, device id, language and PIN all survive clearData.
        assertEquals(listOf("user", device, "fr", "1234"), listOf(app.session.rawUsernameFlow.first(),
            app.deviceIds.deviceIdFlow.first(), app.prefs.languageFlow.first(), app.prefs.parentalPinFlow.first()))
    }

    @Test
    fun aNewPinIsStoredOnlyWithFourDigitsAndAMatchingConfirmation() = runBlocking {
        val vm = model()
        // State holders stand in for the dialog's fields, just as the screen passes them to the
        // action.
        val pin = mutableStateOf("12")
        val confirm = mutableStateOf("12")
        val error = mutableStateOf("")
        val dialog = mutableStateOf(true)
        val submit = PinSubmitAction(vm, pin, error, confirm, dialog)
        // "12" has fewer than 4 digits, so the length error is set first.
        submit()
        assertEquals("PIN must be at least 4 digits", error.value)
        pin.value = "1234"
        confirm.value = "1243"
        submit()
        assertEquals("New code and confirm code don't match", error.value)
        // On a mismatch the dialog stays open and the stored PIN is still "3536".
        assertEquals(listOf(true, "3536"), listOf(dialog.value, app.prefs.parentalPinFlow.first()))
        confirm.value = "1234"
        submit()
        // A matching, long enough code closes the dialog. The save runs in the model's scope,
        // hence the wait.
        assertFalse(dialog.value)
        awaitStored(app.prefs.parentalPinFlow, "1234")
    }

    @Test
    fun loadingAllContentRunsTheFullSyncAndReportsEachStep() = runBlocking {
        app.signIn(app.startPanel(CATALOGUE))
        // The loading mode override is stored under the active playlist id, "p1".
        app.prefs.setActivePlaylistId("p1")
        val vm = model()
        val steps = mutableListOf<SyncDataType?>()
        val busy = mutableListOf<Boolean>()
        // Unconfined collectors record every emission at once, including each flow's initial
        // value.
        vm.viewModelScope.launch(Dispatchers.Unconfined) { vm.syncStep.collect { steps += it } }
        vm.viewModelScope.launch(Dispatchers.Unconfined) { vm.refreshing.collect { busy += it } }

        // By category: the choice is stored for the playlist, and nothing is synced.
        vm.switchLoadingMode("category")
        awaitStored(app.prefs.loadingModeOverridesFlow, mapOf("p1" to "category"))
        assertEquals(listOf(0, false), listOf(app.live.getCount().first(), vm.refreshing.value))

        vm.switchLoadingMode("all")
        // Three busy values mean the refresh started and finished: false, true, false.
        runMainLooperUntil { busy.size == 3 }
        // The counts are the CATALOGUE panel's 3 channels, 2 movies and 2 series.
        assertEquals(SyncStatus(liveCount = 3, moviesCount = 2, seriesCount = 2), vm.syncStatus.value)
        // The steps run categories, live, movies and series, with null before and after.
        assertEquals(listOf(null, SyncDataType.CATEGORIES, SyncDataType.LIVE, SyncDataType.MOVIES, SyncDataType.SERIES, null), steps)
        assertEquals(listOf(false, true, false), busy)
        // "all" is stored both as the global mode and as p1's override.
        assertEquals(listOf("all", "all"), listOf(app.prefs.contentLoadingModeFlow.first(), app.prefs.getLoadingModeOverride("p1")))
    }

    @Test
    fun choicesAreStoredWhereTheAppReadsThem() = runBlocking {
        val vm = model()
        vm.setLiveAspectRatio("16:9")
        vm.setDashboardStyle("grid")
        val language = mutableStateOf("en")
        val picker = mutableStateOf(true)
        // Each action is invoked as a function, as the screen's click handlers call it.
        SetLanguageAction("ar", vm, language, picker)()
        ApplyFontAction(picker, vm, "cairo")()
        SelectWallpaperAction(picker, vm, "blue")()
        // A player type other than "live" picks the VOD player; unknown names are the built-in player.
        PlayerSelectAction(mutableStateOf<String?>("live"), vm, "VLC Player")()
        PlayerSelectAction(mutableStateOf<String?>(null), vm, "MX Player")()
        awaitStored(app.prefs.languageFlow, "ar")
        awaitStored(app.prefs.fontNameFlow, "cairo")
        awaitStored(app.prefs.colorFlow, "blue")
        awaitStored(app.prefs.playerEnginePrefFlow, "vlc")
        awaitStored(app.prefs.vodPlayerFlow, "mx")
        assertEquals(listOf("16:9", "grid"), listOf(app.prefs.liveAspectRatioFlow.first(), app.prefs.dashboardStyleFlow.first()))
        // An unknown name for the live type stores "exoplayer".
        PlayerSelectAction(mutableStateOf<String?>("live"), vm, "Other")()
        awaitStored(app.prefs.playerEnginePrefFlow, "exoplayer")
        runMainLooperUntil { listOf(vm.fontFamily.value, vm.playerEngine.value, vm.vodPlayer.value) == listOf("cairo", "exoplayer", "mx") }
        // The language action also updates the passed state and closes the picker.
        assertEquals(listOf("ar", false), listOf(language.value, picker.value))
    }

    @Test
    fun categoriesAreRefreshedHiddenShownAgainAndOrdered() = runBlocking {
        app.signIn(app.startPanel(CATALOGUE))
        val vm = model()
        // Refreshing loads categories for all three content types: 2 live, 1 VOD and 1 series.
        RefreshCategoriesAction(vm)()
        runMainLooperUntil { runBlocking { listOf(app.live.observeCategories(), app.vod.observeCategories(), app.series.observeCategories())
            .map { it.first().size } } == listOf(2, 1, 1) }

        // A toggle hides a category, and toggling it again shows it again.
        vm.toggleCategoryExclusion("live", "1")
        vm.toggleCategoryExclusion("vod", "10")
        assertEquals(listOf(setOf("1"), setOf("10")), listOf(app.prefs.hiddenLiveCategoriesFlow.first(), app.prefs.hiddenVodCategoriesFlow.first()))
        vm.toggleCategoryExclusion("live", "1")
        vm.toggleCategoryExclusion("live", "2")
        OpenCategoryAction(vm, mutableStateOf("vod"))()
        // Once this action has run, the hidden VOD set is awaited as empty, while live keeps only
        // "2".
        awaitStored(app.prefs.hiddenVodCategoriesFlow, emptySet())
        assertEquals(setOf("2"), app.prefs.hiddenLiveCategoriesFlow.first())
        // The saved order for live is stored as given.
        vm.saveCategories(listOf("2", "1"), "live")
        assertEquals(listOf("2", "1"), app.prefs.categoryOrderLiveFlow.first())
    }

    @Test
    fun accountInfoActivationKeyAndSupportQrAreShown() = runBlocking {
        val device = app.deviceIds.getOrCreateDeviceId()
        FirebaseStore.setConfigValue("whatsapp_qr_url", "https://wa.me/qr/ABC")
        // The activation key K1 is read from the device's document for the active playlist p1.
        FirebaseStore.setDocument("devices/$device/playlists/p1", mapOf("key" to "K1", "status" to "active", "mode" to "xtream"))
        app.prefs.setActivePlaylistId("p1")
        app.session.updatePortalCredentialsFromActivation("user", "pass", "00:1A:79:00:00:02", "http://panel", "4102444800", "xtream")
        val vm = model()
        // A collector is kept on uiState in the model's scope while the test waits for its value
        // to fill in.
        vm.viewModelScope.launch { vm.uiState.collect {} }
        runMainLooperUntil { vm.whatsAppQrUrl.value.isNotEmpty() && vm.activationKey.value.isNotEmpty() && vm.uiState.value.password.isNotEmpty() }
        assertEquals(listOf("https://wa.me/qr/ABC", "K1"), listOf(vm.whatsAppQrUrl.value, vm.activationKey.value))
        // UiState's first field holds the device id, not the username. The expiry string passes
        // through unchanged.
        assertEquals(UiState(device, "pass", "http://panel", "4102444800", "00:1A:79:00:00:02"), vm.uiState.value)
    }
}

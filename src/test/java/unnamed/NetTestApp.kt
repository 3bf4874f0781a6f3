package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import java.io.File
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.zallafen.iptv.core.network.activation.DeviceActivation
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import org.junit.rules.TemporaryFolder
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import stubs.panel.PanelStub

/**
 * The app's network and repositories built by hand as NetworkModule, RepositoryModule and the
 * @Inject constructors build them, on one preference store and database. They reach the panel
 * stand-in (stubs/panel) only through the session's settings.
 */
class NetTestApp(private val tmp: TemporaryFolder) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val db = DatabaseModule.provideDatabase(context)
    val prefs = UserPreferences(PreferenceDataStoreFactory.create { tmp.newFile("app.preferences_pb").also { it.delete() } })
    val session = SessionManager(prefs.dataStore)
    val domains = DomainProvider()
    val firebase = FirebaseConfigManager(context, domains, prefs)
    private val gson = NetworkModule.provideGson()
    private val client = NetworkModule.provideOkHttpClient(
        AuthInterceptor(session, NetworkModule.provideAppName()),
        DomainFailoverInterceptor(domains, { firebase }, session),
    )
    private val xtream = NetworkModule.provideXtreamApiService(client, gson)
    private val stalkerApi = NetworkModule.provideStalkerApiService(client, gson)
    val stalkerSession = StalkerSession()
    private val stalkerAuth = StalkerAuthEngine(stalkerSession, stalkerApi, gson)
    val resolver = StalkerStreamResolver(stalkerSession, stalkerApi, stalkerAuth)
    val live = OfflineFirstLiveRepository(xtream, stalkerApi, stalkerAuth, stalkerSession, db.categoryDao(), db.liveStreamDao())
    val vod = OfflineFirstVodRepository(xtream, stalkerApi, stalkerAuth, stalkerSession, db.categoryDao(), db.vodStreamDao())
    val series = OfflineFirstSeriesRepository(xtream, stalkerApi, stalkerAuth, stalkerSession, db.categoryDao(), db.seriesDao())
    val sync = SyncDataUseCase(live, vod, series, prefs)
    val urls = PlayerModule.provideStreamUrlFactory(session, domains, NetworkModule.provideAppName())
    private val cleaner = ContentCacheCleaner(db.categoryDao(), db.liveStreamDao(), db.vodStreamDao(), db.seriesDao(), db.epgEntryDao(), vod, series, prefs)
    val binder = ActivationPortalBinder(session, stalkerSession, prefs, cleaner)
    val panels = mutableListOf<PanelStub>()
    val deviceIds = DeviceIdManager(context, prefs.dataStore)
    val auth = AuthRepository(xtream, session, deviceIds)
    val activations = ActivationMapper(deviceIds, prefs, binder)

    /** Starts a panel stand-in serving data from file (which a test may rewrite); returns its base URL. */
    fun startPanel(data: String, file: File = tmp.newFile()): String =
        PanelStub().also { panels += it }.start(file.apply { writeText(data) }.toPath())

    /** An active Xtream activation of this panel account, bound as the app binds it. */
    suspend fun signIn(server: String, user: String = "user", pass: String = "pass") =
        binder.bind(DeviceActivation("00:1A:79:00:00:01", status = "active", mode = "xtream", host = server, username = user, password = pass))

    /** An active Stalker activation of this portal and MAC. */
    suspend fun bindPortal(host: String, mac: String) =
        binder.bind(DeviceActivation(status = "active", mode = "stalker", host = host, portalMac = mac))

    private val models = ViewModelStore()
    private val modelJobs = mutableListOf<Job>()

    /** A view model of the test: close() clears it as its store does, before anything else. */
    fun <M : ViewModel> owned(model: M): M = model.also {
        models.put("${modelJobs.size}", it)
        modelJobs += it.viewModelScope.coroutineContext.job
    }

    /** Clears the view models and lets their work end, then stops the panels and closes the database. */
    fun close() {
        models.clear()
        runMainLooperUntil { modelJobs.all { it.isCompleted } }
        panels.forEach { it.stop() }
        db.close()
    }

    companion object {
        const val EXPIRY = 4102444800L

        /** A panel's data file: three accounts, and live, VOD and series categories and streams. */
        val CATALOGUE = """
            {"accounts": [
               {"username": "user", "password": "pass", "exp_date": "$EXPIRY", "mac": "00:1A:79:00:00:02"},
               {"username": "old", "password": "pass", "exp_date": "946684800"},
               {"username": "off", "password": "pass", "status": "Disabled"}],
             "live_categories": [{"category_id": "1", "category_name": "News", "parent_id": 0},
               {"category_id": "2", "category_name": "Sport", "parent_id": 0}],
             "live_streams": [{"stream_id": 101, "name": "BBC", "category_id": "1", "epg_channel_id": "bbc.uk"},
               {"stream_id": 102, "name": "CNN", "category_id": "1"}, {"stream_id": 201, "name": "Eurosport", "category_id": "2"}],
             "vod_categories": [{"category_id": "10", "category_name": "Films"}],
             "vod_streams": [{"stream_id": 501, "name": "Alpha", "category_id": "10", "added": "1700000000", "container_extension": "mkv"},
               {"stream_id": 502, "name": "Beta", "category_id": "10", "added": "1700000100", "container_extension": "mp4"}],
             "series_categories": [{"category_id": "20", "category_name": "Drama"}],
             "series": [{"series_id": 30, "name": "Lost", "category_id": "20", "cover": "lost.png"},
               {"series_id": 31, "name": "Dark", "category_id": "20"}],
             "series_info": {"30": {"info": {"cast": "Ann, Bob"}, "episodes": {
               "1": [{"id": "9001", "episode_num": 1, "title": "Pilot", "container_extension": "mkv", "season": 1, "info": {"plot": "Crash"}}],
               "2": [{"id": "9002", "episode_num": 1, "title": "Return", "container_extension": "mkv", "season": 2}]}}}}
        """.trimIndent()
    }
}

/**
 * Runs the main looper (view model scopes, Firestore snapshots), its clock moving on 100 ms at a
 * time so that delays pass, until done() holds.
 */
fun runMainLooperUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/**
 * Runs block on an IO thread while the main looper runs: the preference store runs an edit's
 * transform where the edit was asked for, so a test blocking the main thread on the store would
 * wait forever behind an edit the app asked for on the main thread.
 */
fun <T> offMainThread(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    runMainLooperUntil { result.isCompleted }
    return runBlocking { result.await() }
}

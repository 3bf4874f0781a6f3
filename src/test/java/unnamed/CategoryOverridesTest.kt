/*
 * Checks that per-type category overrides from a panel are applied to category lists, and that
 * category lists are reported back to that panel. The first test serves a panel_config directly
 * and stores its URL. It waits for CategoryOverridesRepository to publish a non-null overrides map
 * and passes the "live" entry to OverrideApplier. The second test goes through the application's
 * own start-up: a config value names the panel, the app caches its URL, and a VodViewModel built
 * on that cache shows the renamed movie category.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.standin.FirebaseStore
import com.google.gson.JsonParser
import com.zallafen.iptv.ZxtvApplication
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.vod.impl.VodListState
import com.zallafen.iptv.feature.vod.impl.VodViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The own panel's category overrides (panel_url_cached, stored at the app's start): loaded and applied, and categories reported. */
@RunWith(RobolectricTestRunner::class)
class CategoryOverridesTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    @Test
    fun overridesApplyAndCategoriesAreReportedOnce() = runBlocking {
        val panel = app.startPanel("""{"panel_config": {"live": {"order": ["1", "2"],
            "items": {"3": {"hidden": true}, "2": {"name": "Sports", "logo": "s.png"}}}}}""")
        app.prefs.savePanelUrl("$panel/")
        val overrides = CategoryOverridesRepository(app.context, app.prefs)
        // withTimeout turns overrides that never load into a failure after ten seconds rather than
        // a hung test.
        val live = withTimeout(10_000) { overrides.overrides.filterNotNull().first() }["live"]

        val categories = listOf("1" to "News", "2" to "Sport", "3" to "Adult", "4" to "Kids").map { (id, name) -> Category(id, name, 0, "", 0) }
        // A mutable copy is passed, so categories keeps its four entries for the reports below.
        // Category 3 is hidden, 2 becomes Sports with an icon, and listed ids 1 then 2 come after
        // the unlisted 4. The result is Kids, News, Sports.
        val shown = OverrideApplier.applyOverride(ArrayList(categories), live)
        assertEquals(listOf("Kids", "News", "Sports"), shown.map { it.name })
        assertEquals("s.png", shown.last().icon)

        // The same live list is reported twice and a one-item series list once. Only two reports
        // may reach the panel, so the repeated live list is sent once.
        overrides.reportCategories("live", categories)
        overrides.reportCategories("live", categories)
        overrides.reportCategories("series", categories.take(1))
        withTimeout(10_000) { while (app.panels.first().reportedCategories().size < 2) delay(20) }
        // Waits a further 200 ms after two reports arrive, so that any late third report would
        // fail the size check.
        delay(200)
        val reports = app.panels.first().reportedCategories()
        assertEquals(2, reports.size)
        assertEquals(JsonParser.parseString("""{"series": [{"id": "1", "name": "News"}]}"""), reports.first { it.has("series") })
    }

    @Test
    fun theAppsStartStoresThePanelUrlWhoseConfigRenamesAMovieCategory() {
        val panel = app.startPanel(NetTestApp.CATALOGUE.replaceFirst("{", """{"panel_config": {"vod": {"items": {"10": {"name": "Cinema"}}}}, """))
        FirebaseStore.setConfigValue("leopro_panel", panel)
        // ZxtvApplication's bootstrap runs on the main thread once the app's onCreate has returned.
        val appPrefs = (app.context as ZxtvApplication).firebaseConfigManager.cacheRepository
        // Pumps the main looper until the bootstrap has cached exactly the configured panel URL.
        runMainLooperUntil { runBlocking { appPrefs.getPanelUrlCached() } == panel }
        runBlocking { app.signIn(panel); app.sync() }
        // Built on the cache repository that the bootstrap wrote to, so the overrides come from
        // the cached panel URL.
        val vod = app.owned(VodViewModel(app.vod, app.prefs, CategoryOverridesRepository(app.context, appPrefs)))
        // Collects uiState in the model's own scope so that it keeps updating while the looper is
        // pumped. The job ends when the model's scope is cancelled.
        vod.viewModelScope.launch { vod.uiState.collect() }
        // Category 10, named Films in the catalogue, must show only as Cinema once the override is
        // applied.
        runMainLooperUntil { (vod.uiState.value as? VodListState.Success)?.categories?.map { it.name } == listOf("Cinema") }
    }
}

package unnamed

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.series.impl.SeriesRoute
import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The series routes' screens on their view models, built by hand as Hilt builds them, over the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class SeriesScreensTest {
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }
    private val scopes = mutableListOf<kotlinx.coroutines.CoroutineScope>()

    @After
    fun close() {
        scopes.forEach { it.cancel() }
        app.close()
    }

    private fun shown(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun seriesScreen(onSeriesClick: (Int) -> Unit): SeriesViewModel {
        runBlocking {
            app.signIn(app.startPanel(BrowseViewModelsTest.SHOWS))
            app.prefs.setContentLoadingMode("category")
        }
        val model = SeriesViewModel(app.series, app.prefs, CategoryOverridesRepository(app.context, app.prefs))
        scopes += model.viewModelScope
        rule.setContent { AppTheme { SeriesRoute(onSeriesClick, model) } }
        return model
    }

    @Test
    fun seriesScreenShowsThePanelsCategoriesAndSeriesAndAClickOpensOne() {
        val opened = mutableListOf<Int>()
        seriesScreen { opened += it }
        shown("Drama")
        rule.onNodeWithText("Comedy").assertIsDisplayed()
        rule.onNodeWithText("Drama").performClick()
        shown("Lost")
        rule.onNodeWithText("Lost").performClick()
        assertEquals(listOf(30), opened)
    }

    @Test
    fun aLockedCategoryAsksForTheParentalPinAndOpensWithIt() {
        val model = seriesScreen {}
        model.lockCategory("21")
        shown("Comedy")
        rule.waitForIdle()
        rule.onNodeWithText("Comedy").performClick()
        rule.onNodeWithText("Parental Control").assertIsDisplayed()
        rule.onNode(hasSetTextAction()).performTextInput("3536")
        shown("Friends")
    }
}

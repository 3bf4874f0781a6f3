/*
 * Composes AppTheme once for each of three font keys and records two values inside each one: the
 * family of Material's bodyLarge style and LocalAppFontFamily. The keys match case-sensitively.
 * "orbitron" picks Orbitron, while "Orbitron" matches nothing and gets Titillium.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()

    @Test
    fun appThemePicksTheTypographyByFontKey() {
        // Filled in composition order with two entries per AppTheme, so the expected list has six.
        val picked = mutableListOf<FontFamily?>()
        rule.setContent {
            for (key in listOf("orbitron", "Orbitron", "outfit")) {
                AppTheme(key) {
                    picked += MaterialTheme.typography.bodyLarge.fontFamily
                    picked += LocalAppFontFamily.current
                    Text(key)
                }
            }
        }
        // Confirms the content was composed before picked is read.
        rule.onNodeWithText("orbitron").assertExists()
        val orbitron = TypographyKey.Orbitron.fontFamily
        val titillium = TypographyKey.Titillium.fontFamily
        val outfit = TypographyKey.Outfit.fontFamily
        assertEquals(listOf(orbitron, orbitron, titillium, titillium, outfit, outfit), picked)
    }
}

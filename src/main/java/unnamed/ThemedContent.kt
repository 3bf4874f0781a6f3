package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

/** The font family of the typography AppTheme picked; FontFamily.Default outside AppTheme. */
val LocalAppFontFamily = staticCompositionLocalOf<FontFamily> { FontFamily.Default }

/** The heading and body fonts of the dialogs and popups, whatever font the theme uses. */
val DisplayFontFamily = TypographyKey.Outfit.fontFamily
val BodyFontFamily = TypographyKey.VarelaRound.fontFamily

/** AppTheme's content on the theme background, with the theme font in LocalAppFontFamily. */
@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalAppFontFamily provides TypographyKey.LocalTypographyKey.current.fontFamily
    ) {
        Surface(color = MaterialTheme.colorScheme.background, content = content)
    }
}

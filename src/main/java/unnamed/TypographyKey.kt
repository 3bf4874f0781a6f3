package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.streambuzz.leopro.R

/** The app fonts a user can pick (UserPreferences.fontName), each in res/font under its key. */
enum class TypographyKey(val fontFamily: FontFamily) {
    Outfit(FontFamily(Font(R.font.outfit))),
    Audiowide(FontFamily(Font(R.font.audiowide))),
    VarelaRound(FontFamily(Font(R.font.varelaround))),
    Orbitron(FontFamily(Font(R.font.orbitron))),
    Titillium(FontFamily(Font(R.font.titillium)));

    companion object {
        /** The key AppTheme picked; "varelaround" is the default font name. */
        val LocalTypographyKey = staticCompositionLocalOf { VarelaRound }

        /** The Material type scale in the key's font, a fifth larger on a TV seen from afar. */
        fun typographyFor(key: TypographyKey, isTv: Boolean): Typography {
            val scale = if (isTv) 1.2f else 1f
            fun TextStyle.styled() =
                copy(fontFamily = key.fontFamily, fontSize = fontSize * scale, lineHeight = lineHeight * scale)
            return with(Typography()) {
                Typography(
                    displayLarge.styled(), displayMedium.styled(), displaySmall.styled(),
                    headlineLarge.styled(), headlineMedium.styled(), headlineSmall.styled(),
                    titleLarge.styled(), titleMedium.styled(), titleSmall.styled(),
                    bodyLarge.styled(), bodyMedium.styled(), bodySmall.styled(),
                    labelLarge.styled(), labelMedium.styled(), labelSmall.styled(),
                )
            }
        }
    }
}

/*
 * Builds the app's fixed color scheme and a theme composable that checks whether the device is in
 * television mode and picks a typography from a font key. It passes both choices to the content
 * below it through composition locals. Content outside AppTheme reads LocalIsTelevision as false.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * The arguments are positional, so they must follow ColorScheme's parameter order. OnPrimary also
 * serves as onSecondary, onBackground and onSurface, Surface also fills surfaceVariant, and
 * Primary is the surface tint.
 */
val colorScheme = ColorScheme(
    Primary,
    OnPrimary,
    PrimaryContainer,
    OnPrimaryContainer,
    InversePrimary,
    Secondary,
    OnPrimary,
    SecondaryContainer,
    OnSecondaryContainer,
    Tertiary,
    OnTertiary,
    TertiaryContainer,
    OnTertiaryContainer,
    Background,
    OnPrimary,
    Surface,
    OnPrimary,
    Surface,
    OnSurfaceVariant,
    Primary,
    InverseSurface,
    InverseOnSurface,
    Error,
    OnError,
    ErrorContainer,
    OnErrorContainer,
    Outline,
    OutlineVariant,
    Scrim,
    SurfaceBright,
    SurfaceContainer,
    SurfaceContainerHigh,
    SurfaceContainerHighest,
    SurfaceContainerLow,
    SurfaceContainerLowest,
    SurfaceDim,
)

/**
 * A static local, so a change in the provided value recomposes the whole subtree that reads it.
 */
val LocalIsTelevision = staticCompositionLocalOf { false }

/**
 * Theme wrapper that adapts its typography between TV and mobile devices.
 *
 * Detects TV devices and picks the typography for the font named by [key].
 */
@Composable
fun AppTheme(
    key: String ="varelaround",
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    // Only the television mode type counts; desk, car or watch modes give false.
    val isTelevision = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

// Select typography based on key
    val typographyKey = when (key) {
        "outfit" -> TypographyKey.Outfit
        "audiowide" -> TypographyKey.Audiowide
        "varelaround" -> TypographyKey.VarelaRound
        "orbitron" -> TypographyKey.Orbitron
        else -> TypographyKey.Titillium // Default fallback
    }


    // The key passes through unchanged and only the television flag differs, so "outfit" on a TV
    // gives typographyFor(Outfit, true).
    val typography =
        if (isTelevision) {
            TypographyKey.typographyFor(typographyKey,true)
        } else {
            TypographyKey.typographyFor(typographyKey,false)
        }

    // LocalIsTelevision is true exactly when the device reports television mode.
    CompositionLocalProvider(
        LocalIsTelevision provides isTelevision,
        TypographyKey.LocalTypographyKey provides typographyKey
    ) {
        // Content is wrapped in ThemedContent inside MaterialTheme, so it sees this color scheme
        // and typography.
        MaterialTheme(colorScheme = colorScheme, typography = typography) {
            ThemedContent(content)
        }
    }
}

/*
 * Shares one color palette through composition, using ColorPalette.Default when none is provided.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalColorPalette: ProvidableCompositionLocal<ColorPalette> = compositionLocalOf { ColorPalette.Default }

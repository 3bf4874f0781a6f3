/*
 * Supplies semantic colors to compositions, falling back to DefaultColors when no ancestor
 * provides a value.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * compositionLocalOf recomposes only the readers when the provided value changes.
 */
val LocalSemanticColors: ProvidableCompositionLocal<SemanticColors> = compositionLocalOf { DefaultColors }

// Second color is the base color at 40 % alpha
val DefaultColors: SemanticColors = Color(0xFF4286F4).let { base ->
    SemanticColors(base, base.copy(alpha = 0.4f))
}

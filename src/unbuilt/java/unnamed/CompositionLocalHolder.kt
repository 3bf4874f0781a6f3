/*
 * Declares a composition local; readers with no provider above them get a newly built
 * CompositionValue.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object CompositionLocalHolder {
    val LocalCompositionValue: ProvidableCompositionLocal<CompositionValue> =
        compositionLocalOf { CompositionValue() }
}

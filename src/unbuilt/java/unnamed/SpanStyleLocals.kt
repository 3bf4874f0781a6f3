/*
 * Holds a composition local for the span style source, which defaults to null.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object SpanStyleLocals {
    val LocalSpanStyle = compositionLocalOf<SpanStyleSource?> { null }
}

/*
 * Exposes app strings to composables, defaulting to StringResources(0) when none is provided.
 */
@file:JvmName("CompositionLocalHolder2")

package unnamed

import androidx.compose.runtime.compositionLocalOf

val LocalAppStrings = compositionLocalOf { StringResources(0) }

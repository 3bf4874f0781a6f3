/*
 * Holds one observable Compose state, which starts at lx0(0L), so readers recompose when it is
 * replaced.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class DurationStateHolder : ngdayyd {
    val durationState: MutableState<lx0> = mutableStateOf(lx0(0L))
}

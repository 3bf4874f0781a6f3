/*
 * Holds a scroll index as Compose state, so reads of index are observed; indexPredicate is an
 * optional check that starts as null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ScrollPositionState2(index: Int) : ScrollPositionSource {
    val indexState: MutableState<ScrollIndex> =
        mutableStateOf(ScrollIndex(index))
    var indexPredicate: ((ScrollIndex) -> Boolean)? = null

    override val index: Int
        get() = indexState.value.index
}

/*
 * Keeps one indexed item's edges and visibility in Compose state, refreshes them from an edges
 * snapshot, and exposes those edges as intrinsic sizes. Identity is the index alone.
 */
package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class SpanStyleState(
    val index: Int,
    val name: String,
) : IntrinsicMeasurer {

    /**
     * Starts at Edges.NONE and visible, so any read before the first updateFrom sees these
     * defaults.
     */
    val styleState = mutableStateOf<Edges>(Edges.NONE)
    val visibleState = mutableStateOf<Boolean>(true)

    fun getStyle(): Edges = styleState.value

    fun isVisible(): Boolean = visibleState.value

    fun updateFrom(contentDrawScope: EdgesSnapshot, dirty: Int) {
        // Dirty 0 refreshes every item; otherwise the index is tested as a bit mask, so index 4
        // with dirty 6 refreshes because 4 and 6 is 4.
        if (dirty == 0 || index and dirty != 0) {
            styleState.value = contentDrawScope.impl.edgesOf(index)
            visibleState.value = contentDrawScope.impl.isVisible(index)
        }
    }

    override fun minIntrinsicWidth(density: ScreenDensity): Int {
        return getStyle().bottom
    }

    override fun maxIntrinsicWidth(density: ScreenDensity): Int {
        return getStyle().top
    }

    override fun minIntrinsicHeight(density: ScreenDensity, direction: Direction): Int {
        return getStyle().right
    }

    override fun maxIntrinsicHeight(density: ScreenDensity, direction: Direction): Int {
        return getStyle().left
    }

    override fun toString(): String {
        return buildString {
            append(name)
            append('(')
            append(getStyle().left)
            append(", ")
            append(getStyle().top)
            append(", ")
            append(getStyle().right)
            append(", ")
            append(getStyle().bottom)
            append(')')
        }
    }

    /**
     * Equal indices mean equal objects whatever the name or edges, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyleState) return false
        return index == other.index
    }

    override fun hashCode(): Int {
        return index
    }
}

/*
 * Maps each packed measurement from the state flow to a pair of width and height constraints. It
 * skips any measurement with zero width or height. Each side becomes Exact with its size when its
 * exact flag is set, otherwise Unspecified.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConstraintsSizeFlow(
    private val upstream: MutableStateFlow<PackedSize>
) : Flow<ConstraintSizePair> {
    override suspend fun collect(collector: FlowCollector<ConstraintSizePair>) {
        // Collecting a StateFlow never completes, so this suspends until cancelled.
        upstream.collect { measurement ->
            val packedSize = measurement.packed
            val safeWidth = PackedSize.width(packedSize)

            // This return only drops the current value; later measurements are still mapped.
            if (safeWidth == 0 || PackedSize.height(packedSize) == 0) return@collect

            val widthConstraint = if (PackedSize.isWidthExact(packedSize)) {
                Dimension.Exact(safeWidth)
            } else {
                Dimension.Unspecified
            }

            // For example, width 100 exact and height 50 inexact give Exact(100) and Unspecified.
            val heightConstraint = if (PackedSize.isHeightExact(packedSize)) {
                Dimension.Exact(PackedSize.height(packedSize))
            } else {
                Dimension.Unspecified
            }

            collector.emit(ConstraintSizePair(widthConstraint, heightConstraint))
        }
    }
}

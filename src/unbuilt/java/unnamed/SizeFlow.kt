/*
 * Turns a Compose Size state into a Coil size Flow. Unspecified maps to ORIGINAL, and a size with
 * either side under half a pixel is dropped without emitting.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import unnamed.Dimension
import coil.size.Size as CoilSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

class SizeFlow(
    val sizeFlow: MutableStateFlow<Size>
) : Flow<CoilSize> {
    override suspend fun collect(collector: FlowCollector<CoilSize>) {
        sizeFlow.collect { value ->
            val result = when {
                value == Size.Unspecified -> CoilSize.ORIGINAL
                value.width >= 0.5f && value.height >= 0.5f -> CoilSize(
                    value.width.toDimension(),
                    value.height.toDimension()
                )
                else -> null
            }

            result?.let { collector.emit(it) }
        }
    }

    private fun Float.toDimension(): Dimension {
        // Infinite or NaN sides map to Undefined, and finite ones are rounded, so 0.5f becomes 1
        // pixel.
        return if (isInfinite() || isNaN()) Dimension.Undefined
        else Dimension.Pixels(roundToInt())
    }
}

/*
 * Returns the current progress value, reading the float state afresh on every call.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState

class LoadingProgressProvider(
    private val progress: MutableFloatState
) : () -> Float {
    override operator fun invoke(): Float = progress.floatValue
}

/*
 * Turns a horizontal drag amount in pixels into a change of the pending seek position, scaled by
 * the bar width and clamped to the media duration.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange

class DragAction(
    private val barWidth: MutableFloatState,
    private val duration: State<Long>,
    private val dragPosition: MutableLongState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        val delta = dragAmount
        val fraction = delta / barWidth.floatValue
        // Example: on an 800 px bar with duration 600000, a 40 px drag gives fraction 0.05 and
        // seekDelta 30000; a negative drag moves backwards the same way.
        val seekDelta = (fraction * duration.value).toLong()
        // The clamp makes repeated drags past either end stop at 0 or at the duration instead of
        // running past them.
        dragPosition.longValue = (dragPosition.longValue + seekDelta).coerceIn(0L, duration.value)
    }
}

/*
 * Computes the pixel offset of the seek thumb from the current bar width and a fraction fixed at
 * construction; the density argument is not used.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class ThumbOffsetAction(
    private val barWidth: MutableFloatState,
    private val fraction: Float,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            x = (barWidth.floatValue * fraction).toInt() - 40,
            y = -60,
        )
}

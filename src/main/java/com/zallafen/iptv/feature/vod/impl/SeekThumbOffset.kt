/*
 * Offset provider that places an element at the track width times offsetPx, moved 40 pixels left
 * and 60 pixels up.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class SeekThumbOffset(
    private val trackWidth: MutableFloatState,
    private val offsetPx: Float,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // With width 500 and offsetPx 0.5, 250 minus 40 gives an x of 210; toInt truncates first.
        var thumbX: Int = (trackWidth.floatValue * offsetPx).toInt() - 40
        var thumbY: Int = -60
        val thumbOffset = IntOffset(thumbX, thumbY)
        return thumbOffset
    }
}

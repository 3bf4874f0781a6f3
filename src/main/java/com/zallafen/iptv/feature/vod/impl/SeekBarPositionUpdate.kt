/*
 * Size callback that stores the measured width in pixels, as a float, in seekFraction; the height
 * is ignored, so a 640 by 48 size stores 640f.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

internal class SeekBarPositionUpdate(
    private val seekFraction: MutableFloatState,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        seekFraction.floatValue = size.width.toFloat()
    }
}

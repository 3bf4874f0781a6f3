/*
 * Size-change callback that stores the bar's measured width in pixels, which the drag, tap and
 * thumb code divide or scale by.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

class SeekBarProgressUpdater(
    private val barWidth: MutableFloatState,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) { barWidth.floatValue = size.width.toFloat() }
}

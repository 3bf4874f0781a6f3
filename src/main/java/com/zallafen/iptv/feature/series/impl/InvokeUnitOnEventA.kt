/*
 * Adapts a no-argument action into an Offset handler that ignores the offset.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset

class InvokeUnitOnEventA(
    private val action: () -> Unit
) : (Offset) -> Unit {

    override fun invoke(p1: Offset) {

        action()

    }

}

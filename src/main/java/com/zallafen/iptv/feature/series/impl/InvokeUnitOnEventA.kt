package com.zallafen.iptv.feature.series.impl

import unnamed.OffsetHelper

/**
 * Ignores the offset and runs the action once per event.
 */
class InvokeUnitOnEventA(
    private val action: () -> Unit
) : (OffsetHelper) -> Unit {

    override fun invoke(p1: OffsetHelper) {

        action()

    }

}

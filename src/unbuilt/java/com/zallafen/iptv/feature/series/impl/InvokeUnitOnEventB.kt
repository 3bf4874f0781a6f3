/*
 * Wraps a no-argument action as an OffsetHelper handler that ignores its argument.
 */
package com.zallafen.iptv.feature.series.impl

import unnamed.OffsetHelper

class InvokeUnitOnEventB(
    private val action: () -> Unit
) : (OffsetHelper) -> Unit {

    override fun invoke(p1: OffsetHelper) {

        action()

    }

}

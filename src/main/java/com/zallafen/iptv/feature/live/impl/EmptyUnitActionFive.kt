/*
 * A shared no-op action: invoking it does nothing and returns Unit.
 */
package com.zallafen.iptv.feature.live.impl

internal object EmptyUnitActionFive : () -> Unit {
    override fun invoke() {
        return
    }
}

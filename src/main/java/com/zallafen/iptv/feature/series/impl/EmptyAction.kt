/*
 * A no-op action for places that need a callback that does nothing.
 */
package com.zallafen.iptv.feature.series.impl

object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Does nothing when invoked; a shared no-op callback with no state.
 */
package com.zallafen.iptv.feature.series.impl

object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}

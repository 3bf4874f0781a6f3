package com.zallafen.iptv.feature.series.impl

/**
 * Does nothing. It is for callback slots that need no action.
 */
internal object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}

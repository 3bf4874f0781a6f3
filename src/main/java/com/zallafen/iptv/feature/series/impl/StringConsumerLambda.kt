/*
 * Accepts a track id and does nothing with it.
 */
package com.zallafen.iptv.feature.series.impl

internal object StringConsumerLambda : (String) -> Unit {
    override fun invoke(trackId: String) {
    }
}

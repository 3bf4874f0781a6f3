/*
 * Accepts a string and discards it; nothing is stored or forwarded.
 */
package com.zallafen.iptv.feature.vod.impl

private object VodQuerySink : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

/*
 * Discards any string passed to it; callers get Unit and no effect.
 */
package com.zallafen.iptv.feature.vod.impl

private object VodTextSink : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

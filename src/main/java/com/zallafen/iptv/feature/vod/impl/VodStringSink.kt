/*
 * Takes a string and ignores it, returning Unit without any side effect.
 */
package com.zallafen.iptv.feature.vod.impl

private object VodStringSink : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

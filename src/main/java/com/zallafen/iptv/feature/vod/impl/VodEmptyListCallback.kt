/*
 * Accepts a list of any element type and discards it without reading it.
 */
package com.zallafen.iptv.feature.vod.impl

private object VodEmptyListCallback : (List<*>) -> Unit {
    override fun invoke(it: List<*>) = Unit
}

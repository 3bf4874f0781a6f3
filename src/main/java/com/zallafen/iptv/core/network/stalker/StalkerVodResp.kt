/*
 * Wraps a StalkerVodJs under the field js, which may be null.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerVodResp(
    val js: StalkerVodJs? = null
)

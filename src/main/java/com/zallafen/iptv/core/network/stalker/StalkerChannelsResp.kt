/*
 * Outer channel response; the payload lives in its js property, which may be null.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerChannelsResp(
    val js: StalkerChannelsJs? = null
)

/*
 * Genre list response, with its entries held in the nullable js.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerGenresResp(
    val js: List<StalkerGenre>? = null
)

/*
 * Holds the cmd string returned inside a create-link response body.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerCreateLinkJs(
    val cmd: String? = null
)

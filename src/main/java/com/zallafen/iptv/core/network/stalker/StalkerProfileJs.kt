/*
 * Profile payload that carries only an optional id string.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerProfileJs(
    val id: String? = null
)

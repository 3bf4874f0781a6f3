/*
 * Profile response that wraps the profile payload in a nullable js.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerProfileResp(
    val js: StalkerProfileJs? = null
)

/*
 * The account_info answer, whose js object, null when absent, carries the expiry fields.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerAccountInfoResp(
    val js: StalkerAccountInfoJs? = null
)

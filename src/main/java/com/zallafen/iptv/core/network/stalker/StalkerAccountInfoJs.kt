package com.zallafen.iptv.core.network.stalker

/**
 * The expiry candidates of account_info, as the portal writes them; absent ones stay null.
 */
data class StalkerAccountInfoJs(
    val end_date: String? = null,
    val expire_billing_date: String? = null,
    val phone: String? = null
)

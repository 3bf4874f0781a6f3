/*
 * Immutable activation record for one device; every field has a default, so an empty instance can
 * be built.
 */
package com.zallafen.iptv.core.network.activation

/**
 * Status defaults to "pending".
 */
data class DeviceActivation(
    val mac: String = "",
    val key: String = "",
    val status: String = "pending",
    val mode: String = "",
    val templateId: String? = null,
    val username: String? = null,
    val password: String? = null,
    val portalMac: String? = null,
    val host: String? = null,
    val expiry: Long? = null,
    val forceLogout: Boolean = false,
    val loadingMode: String = ""
)

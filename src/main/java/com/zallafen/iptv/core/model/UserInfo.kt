/*
 * Immutable account record holding credentials, status, trial flag and connection counts as
 * integers, with expiry and creation times kept as plain strings.
 */
package com.zallafen.iptv.core.model

data class UserInfo(
    val username: String,
    val password: String,
    val status: String,
    val expDate: String,
    val isTrial: Boolean,
    val maxConnections: Int,
    val activeConnections: Int,
    val createdAt: String,
    val allowedOutputFormats: List<String>
)

package com.zallafen.iptv.core.network.stalker

/**
 * A handshake's result: the Cookie header value ("mac=...; stb_lang=en; ...") and the token sent
 * as "Authorization: Bearer <token>".
 */
data class StalkerAuth(
    val macCookie: String,
    val token: String
)

package com.zallafen.iptv.core.network.model

/**
 * The server_info object of the authentication answer; the app reads none of its fields.
 */
class NetworkServerInfo

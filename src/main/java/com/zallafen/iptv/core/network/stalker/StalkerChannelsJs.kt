/*
 * Wraps a channel list with its total item count; both may be null.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerChannelsJs(
    val total_items: Int? = null,
    val data: List<StalkerChannel>? = null
)

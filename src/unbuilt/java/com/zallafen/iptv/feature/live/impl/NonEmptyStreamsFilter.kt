/*
 * Predicate that passes only stream lists with at least one entry.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.LiveStream

class NonEmptyStreamsFilter {

    fun test(streams: List<LiveStream>): Boolean =
        streams.isNotEmpty()
}

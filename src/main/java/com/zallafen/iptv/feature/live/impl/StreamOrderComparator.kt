/*
 * Orders streams by the index of their id, as a string, in the map. Every stream compared must
 * have a key, or the !! throws, so callers filter to listed ids first.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.LiveStream

class StreamOrderComparator(
    private val order: Map<String, Int>
) : Comparator<LiveStream> {
    override fun compare(a: LiveStream, b: LiveStream): Int {
        val idxA = order[a.id.toString()]!!
        val idxB = order[b.id.toString()]!!
        return idxA.compareTo(idxB)
    }
}

/*
 * Reorders each received movie list to follow ids and drops ids with no matching movie before
 * emitting downstream.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.flow.FlowCollector

internal class RecentMoviesCollector(
    private val downstream: FlowCollector<List<VodStream>>,
    private val ids: List<Int>,
) : FlowCollector<List<VodStream>> {

    override suspend fun emit(value: List<VodStream>) {
        // If two movies share an id, the later one is kept.
        val movieMap = value.associateBy { it.id }
        downstream.emit(
            ids.mapNotNull { movieMap[it] }
        )
    }
}

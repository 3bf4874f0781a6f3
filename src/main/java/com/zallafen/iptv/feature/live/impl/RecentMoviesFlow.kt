package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the upstream movies ordered by the given [ids], skipping ids that have no
 * matching movie.
 */
internal class RecentMoviesFlow(
    private val upstream: Flow<List<VodStream>>,
    private val ids: List<Int>,
) : Flow<List<VodStream>> {

    /**
     * Each collection wraps the upstream in a fresh collector, so every collector gets its own
     * reordering.
     */
    override suspend fun collect(collector: FlowCollector<List<VodStream>>) {
        upstream.collect(RecentMoviesCollector(collector, ids))
    }
}

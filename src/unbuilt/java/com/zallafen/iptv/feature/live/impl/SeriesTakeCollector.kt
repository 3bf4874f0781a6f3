/*
 * Forwards each received series list cut to its first 25 entries; shorter lists pass through
 * whole.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesTakeCollector(
    private val downstream: FlowCollector<List<Series>>,
) : FlowCollector<List<Series>> {

    override suspend fun emit(value: List<Series>) {
        downstream.emit(value.take(25))
    }
}

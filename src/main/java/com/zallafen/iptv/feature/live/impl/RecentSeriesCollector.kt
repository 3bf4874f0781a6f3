package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.FlowCollector

internal class RecentSeriesCollector(private val collector: FlowCollector<List<Series>>, private val ids: List<Int>) : FlowCollector<List<Series>> {
    override suspend fun emit(value: List<Series>) {
        // Keeps the order of ids, skipping ids with no matching series
        val byId = value.associateBy { it.id }
        // With ids [3, 1, 7] and only series 1 and 3 present, this emits [series 3, series 1].
        collector.emit(ids.mapNotNull { byId[it] })
    }
}

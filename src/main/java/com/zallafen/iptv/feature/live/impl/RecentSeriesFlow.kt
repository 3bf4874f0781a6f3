/*
 * Reorders each series list by ids via RecentSeriesCollector; ids [7, 2] over series 2, 5, 7 emit
 * series 7 then 2.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentSeriesFlow(private val flow: Flow<List<Series>>, private val ids: List<Int>) : Flow<List<Series>> {
    override suspend fun collect(collector: FlowCollector<List<Series>>) = flow.collect(RecentSeriesCollector(collector, ids))
}

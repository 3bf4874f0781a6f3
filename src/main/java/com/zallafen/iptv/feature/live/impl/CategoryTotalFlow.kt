/*
 * Maps a flow of category lists to their num totals, wrapping each downstream collector in a
 * CategoryTotalCollector.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryTotalFlow(private val flow: Flow<List<Category>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(CategoryTotalCollector(collector))
}

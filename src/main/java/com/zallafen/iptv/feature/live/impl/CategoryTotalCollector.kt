/*
 * For each category list, emits the total of its num values: nums 2 and 4 yield 6.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryTotalCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<Category>> {
    override suspend fun emit(value: List<Category>) {
        collector.emit(value.sumOf { it.num })
    }
}

package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryCountCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<List<Category>> {

    override suspend fun emit(value: List<Category>) {
        // An empty category list emits 0. For example, nums 3 and 4 emit 7.
        downstream.emit(value.sumOf { it.num })
    }
}

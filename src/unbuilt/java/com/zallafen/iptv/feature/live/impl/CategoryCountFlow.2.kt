package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counts the total number of items across all categories in the provided list.
 */
internal class CategoryCountFlow(
    private val upstream: Flow<List<Category>>,
) : Flow<Int> {

    /**
     * Emits one total for every upstream list, so each new list yields a fresh sum.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CategoryCountCollector(collector))
    }
}

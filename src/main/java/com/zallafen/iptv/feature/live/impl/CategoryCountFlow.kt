/*
 * Turns category lists into summed num counts, wrapping the collector of each collect call in a
 * CategoryCountCollector.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryCountFlow(private val flow: Flow<List<Category>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(CategoryCountCollector(collector))
}

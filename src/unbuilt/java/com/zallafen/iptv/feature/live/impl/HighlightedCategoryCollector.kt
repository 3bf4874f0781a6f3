/*
 * Stores each emitted category id, including null, as the view model's highlighted category.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.FlowCollector

class HighlightedCategoryCollector(
    private val model: LiveViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        model.highlightedCategoryId.value = value
    }
}

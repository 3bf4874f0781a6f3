/*
 * Forwards every value of the repository's stream flow for one category id into the collector, and
 * suspends until that flow completes.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestTransform(
    private val model: LiveViewModel
) {

    suspend fun transform(
        collector: FlowCollector<Any?>,
        categoryId: String
    ) {
        collector.emitAll(model.repository.streamsFor(categoryId))
    }
}

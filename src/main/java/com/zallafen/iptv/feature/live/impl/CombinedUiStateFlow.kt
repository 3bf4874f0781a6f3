/*
 * Produces the live UI state as a flow that reruns CombinedStreamsTransform with the latest value
 * of every given flow whenever any of them emits. The file-level suppression lets it call the
 * library's internal combine routine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedUiStateFlow(
    private val flows: Array<Flow<*>>,
    private val model: LiveViewModel
) : Flow<LiveState.Success> {

    // Combines the latest values of all flows into one UI state
    override suspend fun collect(
        collector: FlowCollector<LiveState.Success>
    ) {
        // Slot i of each values array holds the latest value of flows[i]. This is the slot order
        // that the transform casts by.
        collector.combineInternal(
            flows,
            FlowArrayFactory(flows),
            CombinedStreamsTransform(model)::transform
        )
    }
}

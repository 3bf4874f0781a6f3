package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the first up-to-25 series from the provided flow and emits them as a list.
 */
internal class SeriesTakeFlow(
    private val upstream: Flow<List<Series>>,
) : Flow<List<Series>> {

    /**
     * The cap applies to each emitted list, not to the number of emissions.
     */
    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        upstream.collect(SeriesTakeCollector(collector))
    }
}

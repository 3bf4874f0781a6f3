/*
 * Turns an activation StateFlow into mode labels by wrapping each collector in ModeLabelCollector,
 * handing it the DashboardViewModel; collection runs until cancelled.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class ModeLabelFlow(private val flow: StateFlow<DeviceActivation?>, private val model: DashboardViewModel) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ModeLabelCollector(collector, model))
    }
}

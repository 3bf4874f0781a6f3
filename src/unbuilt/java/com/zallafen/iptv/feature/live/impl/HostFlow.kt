/*
 * Turns an activation StateFlow into host strings by wrapping each collector in HostCollector,
 * which decides when an empty string is emitted.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class HostFlow(private val flow: StateFlow<DeviceActivation?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(HostCollector(collector))
    }
}

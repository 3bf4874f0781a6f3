/*
 * Maps each activation to its host, passing it through unchanged only when it is non-null and
 * StringChecks.isBlank returns false.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringChecks

internal class HostCollector(private val collector: FlowCollector<String>) : FlowCollector<DeviceActivation?> {
    override suspend fun emit(value: DeviceActivation?) {
        // A missing or blank host is emitted as an empty string
        var host = ""
        val rawHost = value?.host
        if (rawHost != null && !StringChecks.isBlank(rawHost)) {
            host = rawHost
        }
        // One string is emitted per activation update, null ones included.
        collector.emit(host)
    }
}

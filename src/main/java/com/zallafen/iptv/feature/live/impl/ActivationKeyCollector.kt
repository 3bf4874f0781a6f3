/*
 * Maps each activation to its key, emitting an empty string when the activation or its key is
 * null.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationKeyCollector(private val collector: FlowCollector<String>) : FlowCollector<DeviceActivation?> {
    override suspend fun emit(value: DeviceActivation?) {
        collector.emit(value?.key ?: "")
    }
}

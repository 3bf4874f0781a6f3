/*
 * Turns each code from the upstream flow into a copy of the given activation with that code,
 * emitted in upstream order.
 */
package unnamed

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivationMappingFlow(
    private val upstream: Flow<String>,
    private val activation: DeviceActivation
) : Flow<DeviceActivation> {
    override suspend fun collect(collector: FlowCollector<DeviceActivation>) {
        // Nothing is emitted until upstream emits a code.
        upstream.collect { code ->
            collector.emit(activation.copy(code = code))
        }
    }
}

/*
 * Maps the current device activation to the flow that activationTransform produces. That transform
 * re-runs whenever the source state or the activation callbacks change.
 */
package unnamed

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

// Switches to the status flow of the current activation; without an activation it yields null.
fun ActivationMapper.observe(
    active: DeviceActivation?
): Flow<Any?> =
    if (active == null) {
        flowOf(null)
    } else {
        val mac = active.mac
        // combine emits only after both the state flow and the callback flow have produced a
        // value. transformLatest then cancels an unfinished activationTransform when a newer pair
        // arrives.
        combine(
            source.stateFlow,
            callbackFlow { produceActivationCallbacks(mac) }
        ) { state, activationAttemptRefresh -> state to activationAttemptRefresh }
            .transformLatest { (state, activationAttemptRefresh) ->
                activationTransform(
                    state = state,
                    active = active,
                    activationAttemptRefresh = activationAttemptRefresh
                )
            }
    }

/*
 * Exposes a pairing code, a status message and the device activation as read-only state flows. On
 * creation one coroutine fetches the code, then the status, then starts a child retry loop, and
 * finally copies the activation stream into state. The loop and the collector share the activation
 * flow.
 */
package com.zallafen.iptv.feature.auth.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ActivationMapper
import unnamed.PortalBinder
import androidx.lifecycle.ViewModel as ViewModelTagHolder
import androidx.lifecycle.viewModelScope

@HiltViewModel
class ActivationViewModel @Inject constructor(
    private val activationManager: ActivationMapper,
    portalBinder: PortalBinder
) : ViewModelTagHolder() {
    private val pairingCode = MutableStateFlow("")
    val pairingCodeState = pairingCode.asStateFlow()
    private val statusMessage = MutableStateFlow("")
    val statusMessageState = statusMessage.asStateFlow()
    private val activation = MutableStateFlow<DeviceActivation?>(null)
    val activationState = activation.asStateFlow()
    init {
        viewModelScope.launch {
            pairingCode.value = activationManager.pairingApi.fetchPairingCode()
            statusMessage.value = activationManager.statusApi.fetchStatus()
            launch {
                // Retry activation until it succeeds or an activation arrives; back off after five failures.
                var attemptCount = 0
                // The loop also ends once the collector below stores an activation, even while
                // activate keeps failing.
                while (isActive && activation.value == null) {
                    try {
                        activationManager.activate()
                        break
                    } catch (_: Throwable) {
                        // Failures one to five wait 3000 ms each; the sixth and later wait 20000
                        // ms.
                        attemptCount++
                        delay(if (attemptCount < 6) 3000 else 20000)
                    }
                }
            }
            // This line comes after the launch because collect suspends this coroutine while the
            // stream stays open.
            activationManager.activations.collect { activation.value = it }
        }
    }
}

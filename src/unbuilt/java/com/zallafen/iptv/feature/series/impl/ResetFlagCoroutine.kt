package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

import unnamed.TapGestures
import unnamed.TouchScope

/**
 * Resetea un flag de estado al detectar un toque
 */
suspend fun resetFlagCoroutine(scope: TouchScope, flag: MutableState<Boolean>) {

    // Every detected tap sets the flag to false, and repeat taps are harmless.
    TapGestures.detect(scope) {

        flag.value = false

    }

}

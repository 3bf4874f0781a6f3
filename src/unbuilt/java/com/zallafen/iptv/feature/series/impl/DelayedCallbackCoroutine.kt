package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import unnamed.FocusJob

suspend fun delayedCallbackCoroutine(state: MutableState<Boolean>, job: FocusJob) {

    // Acts only when the flag is true. The flag is cleared even if request throws.
    if (state.value) {
        // Esperamos un poco antes de ejecutar el callback
        delay(120)
        try {
            job.request()
        } catch (ex: Exception) {
        }
        state.value = false
    }

}

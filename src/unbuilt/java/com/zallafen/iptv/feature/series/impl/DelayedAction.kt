/*
 * Waits 400 ms, then calls ulov on the given rg0, discarding any Exception it throws.
 */
package com.zallafen.iptv.feature.series.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import unnamed.rg0

class DelayedAction(private val focusJob: rg0) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        try { focusJob.ulov() } catch (_: Exception) {}
    }
}

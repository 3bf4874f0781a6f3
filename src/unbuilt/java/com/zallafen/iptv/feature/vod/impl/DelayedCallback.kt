/*
 * Waits 400 ms, then calls onDone.ulov, swallowing any Exception.
 */
package com.zallafen.iptv.feature.vod.impl

import kotlinx.coroutines.delay

import unnamed.rg0

private suspend fun delayedCallback(onDone: rg0) {

    delay(400L)

    try {

        onDone.ulov()

    } catch (e: Exception) {
    }
}

/*
 * Scrolls to the saved index, clamped to the last stream, waits 400 ms, then calls onDone.ulov,
 * swallowing any Exception.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState

import com.zallafen.iptv.core.model.VodStream

import kotlinx.coroutines.delay

import unnamed.j51
import unnamed.rg0

private suspend fun scrollAndNotify(
    streams: List<VodStream>,
    listState: j51,
    onDone: rg0,
    indexState: MutableIntState
) {

    // Index 7 with 5 streams clamps to 4; lower indexes pass unchanged.
    val targetIndex = if (indexState.intValue > streams.size - 1) streams.size - 1 else indexState.intValue
    listState.ptrflnk(targetIndex)
    delay(400L)

    try {
        onDone.ulov()
    } catch (e: Exception) {

    }
}

/*
 * Scrolls the list to the given index, waits 400 milliseconds, then requests focus. An exception
 * from either step is caught and dropped, so a failed scroll still leads to the focus request.
 */
package com.zallafen.iptv.feature.series.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.FocusJob
import unnamed.ListScrollState

class DelayedRetryCoroutine(
    private val playback: ListScrollState,
    private val index: Int,
    private val focusJob: FocusJob
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ListScrollState.scrollToItem(playback, index)
        } catch (e: Exception) {
            // ignored, focus is still requested below
        }
        delay(400L)
        try {
            focusJob.requestFocus()
        } catch (e: Exception) {
            // ignored
        }
    }
}

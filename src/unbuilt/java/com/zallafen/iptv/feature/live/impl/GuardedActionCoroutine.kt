/*
 * When readMutableFlag() on the flag returns false, clears the text to null, then requests focus,
 * swallowing any exception that request throws.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import unnamed.FocusJob

internal suspend fun GuardedActionCoroutine(
    flag: MutableState<Boolean>,
    text: MutableState<String?>,
    action: FocusJob
) {
    if (!flag.readMutableFlag()) {
        text.value = null
        runCatching { action.requestFocus() }
    }
}

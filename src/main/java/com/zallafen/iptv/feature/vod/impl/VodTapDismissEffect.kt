/*
 * Suspends while detecting taps in the given pointer scope and sets the shared expanded flag to
 * false on every tap, running until that scope is cancelled.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun VodTapDismissEffect(
    scope: PointerInputScope,
    expandedState: MutableState<Boolean>
) {
    scope.detectTapGestures(onTap = {
        expandedState.value = false
    })
}

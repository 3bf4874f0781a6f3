package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes taps without acting on them.
private suspend fun VodNoOpPointerEffect(scope: PointerInputScope) {
    // Suspends for as long as the pointer input block stays active.
    scope.detectTapGestures(onTap = { })
}

package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import unnamed.d81

/**
 * Suspends until the scroll ends; later writes to liveGuideFocusRequester are not followed by this
 * call.
 */
internal suspend fun LiveGuideFocusEffect(
    guideState: d81,
    visibleGuideIndex: Int,
    liveGuideFocusRequester: MutableState<Int>,
) {
    // Reads the remembered index at launch time and scrolls the guide list to it
    scrollGuideToIndex(guideState, liveGuideFocusRequester.value, visibleGuideIndex)
}

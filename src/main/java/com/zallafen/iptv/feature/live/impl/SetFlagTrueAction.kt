package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import unnamed.OffsetHelper

internal class SetFlagTrueAction(
    private val flag: MutableState<Boolean>
) : (OffsetHelper) -> Unit {
    /**
     * Ignores the offset and sets the flag to true.
     */
    override fun invoke(offset: OffsetHelper) {
        flag.value = true
    }
}

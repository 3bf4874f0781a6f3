package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class SetFlagTrueAction(
    private val flag: MutableState<Boolean>
) : (Offset) -> Unit {
    /**
     * Ignores the offset and sets the flag to true.
     */
    override fun invoke(offset: Offset) {
        flag.value = true
    }
}

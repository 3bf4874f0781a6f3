/*
 * A no-argument function object that sets its held text state to an empty string.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState

private class ResetTextStateLambda(
    private val state: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        logger
        state.value = ""
    }
}

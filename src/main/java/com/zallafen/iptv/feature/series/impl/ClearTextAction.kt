/*
 * Invoking clears the shared text state by writing an empty string.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

class ClearTextAction(private val text: MutableState<String>) : () -> Unit {
    override fun invoke() {
        text.value = ""
    }
}

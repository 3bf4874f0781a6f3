/*
 * Waits five seconds, then collapses the panel if, at that moment, the controls are hidden and the
 * focused index is zero; the values before the delay play no part.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoHideCoroutine(
    private val controlsVisible: MutableState<Boolean>,
    private val focusedIndex: MutableIntState,
    private val panelExpanded: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        if (!controlsVisible.value && focusedIndex.intValue == 0) {
            panelExpanded.value = false
        }
    }
}

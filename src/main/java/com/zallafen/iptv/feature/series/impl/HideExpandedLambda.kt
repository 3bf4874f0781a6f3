/*
 * Collapses the panel by setting the shared expanded state to false on every call.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

class HideExpandedLambda(
    private val panelExpanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        panelExpanded.value = false
    }
}

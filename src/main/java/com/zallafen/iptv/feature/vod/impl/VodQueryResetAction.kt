/*
 * Builds an action that, each time it runs, writes a fixed query into a shared text state and then
 * sets a shared expanded flag to false.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState

private class VodQueryResetAction(
    private val query: String,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        queryState.value = query
        expandedState.value = false
    }
}

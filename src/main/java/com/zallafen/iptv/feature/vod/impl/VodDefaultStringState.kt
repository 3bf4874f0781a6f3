/*
 * Supplies a Compose string state set to "Default"; each call returns a new holder.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object VodDefaultStringState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("Default")
}

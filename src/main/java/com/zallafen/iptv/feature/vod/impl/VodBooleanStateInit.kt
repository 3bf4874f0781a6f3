/*
 * Supplies a Compose boolean state starting at false; each call creates a separate state holder.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object VodBooleanStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

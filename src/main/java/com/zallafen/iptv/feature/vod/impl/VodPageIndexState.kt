/*
 * Supplies a Compose integer state starting at -1; each call creates an independent holder.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object VodPageIndexState : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}

/*
 * Creates a Compose integer state holding -1; every call gives a new holder.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object VodSelectedIndexState : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}

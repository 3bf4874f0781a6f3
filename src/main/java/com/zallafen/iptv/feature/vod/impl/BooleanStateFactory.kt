/*
 * Provides a function object that returns a new Compose state holding false on each call.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}

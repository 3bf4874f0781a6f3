/*
 * When the observed value is non-null, sets the flag to true and raises the counter by one; a null
 * value leaves both untouched.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun CounterIncrementCoroutine(
    current: State<Int?>,
    flag: MutableState<Boolean>,
    counter: MutableState<Int>
) {
    if (current.value != null) {
        flag.value = true
        counter.value = counter.value + 1
    }
}

/*
 * Builds a new Compose int state at -1, which selectedIndexCoroutine treats as unset.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

val IntStateMinusOneInitB: () -> MutableIntState = { mutableIntStateOf(-1) }

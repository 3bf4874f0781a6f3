/*
 * Creates a fresh Compose Boolean state that starts at true on each call.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val TrueStateInit: () -> MutableState<Boolean> = { mutableStateOf(true) }

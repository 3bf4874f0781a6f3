/*
 * Creates a Compose String state whose initial text is "Default".
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val SearchTextStateInit: () -> MutableState<String> = { mutableStateOf("Default") }

package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.mutableStateOf

/**
 * Creates a boolean state that starts as `true`.
 */
internal val TrueStateInitializer = { mutableStateOf(true) }

package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Inicializador para estados mutables de índice
 */
val IntStateMinusOneInit: () -> MutableIntState = { mutableIntStateOf(-1) }

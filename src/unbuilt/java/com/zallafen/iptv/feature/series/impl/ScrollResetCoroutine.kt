package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import unnamed.SeriesGridState

/**
 * Si el flag está desactivado, reinicia el índice y vuelve al inicio de la lista
 */
suspend fun scrollResetCoroutine(
    grid: SeriesGridState,
    state: MutableState<Boolean>,
    index: MutableIntState
) {
    // Only when the flag is false. The index is set to -1, below any valid position, then the list
    // scrolls to the top.
    if (!state.value) {

        index.intValue = -1

        grid.scrollToIndex(0)

    }
}

package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import unnamed.ScrollableListState

/**
 * Desplaza la lista de la guía de TV al índice guardado: el 0 se mantiene,
 * cualquier otro valor avanza una posición.
 */
internal suspend fun GuideIndexSync(
    listState: ScrollableListState,
    visibleCount: Int,
    indexState: MutableState<Int>
) {
    // Example: stored 0 scrolls to 0, stored 3 to 4, stored -1 also to 0.
    val targetIndex = if (indexState.value == 0) 0 else indexState.value + 1
    animateScrollToIndex(listState, targetIndex, visibleCount)
}

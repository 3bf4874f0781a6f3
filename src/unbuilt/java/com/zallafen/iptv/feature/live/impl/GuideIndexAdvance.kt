package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import unnamed.ScrollableListState

/**
 * Desplaza la lista de la guía de TV al índice calculado a partir del estado.
 */
internal suspend fun GuideIndexAdvance(
    listState: ScrollableListState,
    visibleCount: Int,
    indexState: MutableState<Int>
) {
    // guideTargetIndex derives the target from indexState; visibleCount only passes through to the
    // scroll.
    val targetIndex = guideTargetIndex(indexState)
    animateScrollToIndex(listState, targetIndex, visibleCount)
}

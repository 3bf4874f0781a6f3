/*
 * Sets index to the position of the selected category in seriesList; with no match, a negative
 * index becomes 0 and any other index stays.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState

import unnamed.SeriesEntry

/**
 * Calcula el índice de la categoría actualmente seleccionada
 * */

fun selectedIndexCoroutine(
    seriesList: List<SeriesEntry>,
    uiState: SeriesUiState,
    index: MutableIntState
) {

    val newIndex = seriesList.indexOfFirst { it.id == (uiState as SeriesUiState.Success).selectedCategoryId }

    if (newIndex >= 0) {
        index.intValue = newIndex
    } else if (index.intValue < 0) {
        // For example, with ids [a, b], selected c and index -1, the index becomes 0.
        index.intValue = 0
    }

}

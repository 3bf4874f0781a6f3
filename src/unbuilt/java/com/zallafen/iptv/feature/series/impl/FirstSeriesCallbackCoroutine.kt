package com.zallafen.iptv.feature.series.impl

import com.zallafen.iptv.core.model.Series

/**
 * Propaga la primera serie (callback externo) si no hay ninguna seleccionada
 * */

fun firstSeriesCallbackCoroutine(
    series: Series?,
    list: List<Series>,
    callback: (Series) -> Unit
) {

    val current = series
    val first = list.firstOrNull()

    // Fires only with no current series and a non-empty list, otherwise nothing happens.
    if (current == null && first != null) {
        callback(first)
    }

}

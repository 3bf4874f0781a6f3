package com.zallafen.iptv.feature.series.impl

import android.content.Context
import com.zallafen.iptv.core.model.SeriesInfo
import unnamed.TrailerLauncher

/** A trailer card's click: the panel names no series trailer, so YouTube is searched for the title's trailer. */
class TrailerClickHandler(private val context: Context, private val seriesInfo: SeriesInfo, private val title: String) : () -> Unit {
    override fun invoke() = TrailerLauncher.launch(context, "$title trailer", null)
}

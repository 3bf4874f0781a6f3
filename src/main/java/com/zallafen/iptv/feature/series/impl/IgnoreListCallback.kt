package com.zallafen.iptv.feature.series.impl

/**
 * Callback de lista que se ignora
 */
val IgnoreListCallback: (List<*>) -> Unit = { }

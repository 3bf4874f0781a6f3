package com.zallafen.iptv.feature.series.impl

/**
 * Callback String que se ignora
 */
val IgnoreStringCallbackA: (String) -> Unit = { }

package com.zallafen.iptv.feature.series.impl

/**
 * Callback vacío
 */
val EmptyUnitSupplier: () -> Unit = { }

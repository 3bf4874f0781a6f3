/*
 * Shared empty action that does nothing when invoked.
 */
package com.zallafen.iptv.feature.series.impl

val NoOpAction: () -> Unit = { }

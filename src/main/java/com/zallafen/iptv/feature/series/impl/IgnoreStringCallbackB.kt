/*
 * String callback that drops its argument and does nothing.
 */
package com.zallafen.iptv.feature.series.impl

val IgnoreStringCallbackB: (String) -> Unit = { }

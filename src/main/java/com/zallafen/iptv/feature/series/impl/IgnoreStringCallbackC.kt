/*
 * Another String callback that does nothing and ignores its argument.
 */
package com.zallafen.iptv.feature.series.impl

val IgnoreStringCallbackC: (String) -> Unit = { }

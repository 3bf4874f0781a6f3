/*
 * A shared provider whose invocation always returns true, with no state.
 */
package com.zallafen.iptv.feature.live.impl

internal object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}

/*
 * A shared provider whose invocation always returns false, with no state.
 */
package com.zallafen.iptv.feature.live.impl

internal object FalseProvider2 : () -> Boolean {
    override fun invoke(): Boolean = false
}

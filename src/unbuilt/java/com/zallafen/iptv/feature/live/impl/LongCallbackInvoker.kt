/*
 * Adapts a no-argument callback into an OffsetHelper handler, ignoring the argument.
 */
package com.zallafen.iptv.feature.live.impl

import unnamed.OffsetHelper

internal class LongCallbackInvoker(private val callback: () -> Unit) : (OffsetHelper) -> Unit {
    override fun invoke(offset: OffsetHelper) {
        callback()
    }
}

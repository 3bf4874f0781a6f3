/*
 * Adapts a no-argument action to an Offset callback, ignoring the position passed in.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.ui.geometry.Offset

private class VodActionDispatcher(private val action: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}

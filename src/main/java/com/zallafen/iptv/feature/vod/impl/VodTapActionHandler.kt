/*
 * Turns an action into a tap handler taking an Offset it never reads.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.ui.geometry.Offset

private class VodTapActionHandler(private val action: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}

/*
 * Wraps an action as an Offset callback; the position passed in is never read.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.ui.geometry.Offset

private class VodReleaseActionHandler(private val action: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}

/*
 * A no-argument callback that does nothing, usable wherever an action is required.
 */
package com.zallafen.iptv.feature.vod.impl

private object VodEmptyAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Public no-argument callback whose invoke returns at once without doing anything.
 */
package com.zallafen.iptv.feature.vod.impl

object VodUnitLambda : () -> Unit {
    override fun invoke() {}
}

/*
 * A function object that takes nothing and does nothing.
 */
package com.zallafen.iptv.feature.vod.impl

private object NoOpUnitLambdaD : () -> Unit {
    override fun invoke() {}
}

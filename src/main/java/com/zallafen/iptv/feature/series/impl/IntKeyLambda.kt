/*
 * Uses each integer as its own key, returning it unchanged.
 */
package com.zallafen.iptv.feature.series.impl

object IntKeyLambda : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}

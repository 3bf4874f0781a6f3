/*
 * Returns the given integer unchanged, as a reusable Int-to-Int function.
 */
package com.zallafen.iptv.feature.series.impl

object IntIdentityLambda : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}

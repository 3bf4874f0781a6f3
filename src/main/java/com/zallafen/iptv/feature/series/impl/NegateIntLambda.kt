/*
 * Returns the negated integer; 3 gives -3, and Int.MIN_VALUE overflows to itself.
 */
package com.zallafen.iptv.feature.series.impl

object NegateIntLambda : (Int) -> Int {
    override fun invoke(value: Int): Int = -value
}

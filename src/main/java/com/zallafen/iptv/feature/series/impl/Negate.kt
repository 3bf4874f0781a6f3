/*
 * Holds NEGATE, which casts its argument to Number and returns the negated Int value.
 */
package com.zallafen.iptv.feature.series.impl

internal object Negate {
  val NEGATE: (Any?) -> Int = { - (it as Number).toInt() }
}

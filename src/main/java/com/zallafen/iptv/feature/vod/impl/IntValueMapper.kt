/*
 * Casts the value to Number and truncates it to Int, so 3.9 becomes 3, while a null or non-Number
 * value makes the cast throw.
 */
package com.zallafen.iptv.feature.vod.impl

internal object IntValueMapper : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return (value as Number).toInt()
    }
}

/*
 * Converts a boxed number to Int; null or non-numbers throw.
 */
package com.zallafen.iptv.feature.vod.impl

private object IntConverterLambda : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return (value as Number).toInt()
    }
}

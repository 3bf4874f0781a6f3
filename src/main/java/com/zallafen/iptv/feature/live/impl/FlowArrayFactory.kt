/*
 * Creates a null-filled array with one slot per combined flow.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(
    private val flows: Array<Flow<*>>
) : () -> Array<Any?> {

    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}

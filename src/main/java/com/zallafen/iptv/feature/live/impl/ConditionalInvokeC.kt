/*
 * Wraps an action so it runs only if the flag state reads true at call time.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState

internal class ConditionalInvokeC(
    private val action: () -> Unit,
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { if (flag.value) action() }
}

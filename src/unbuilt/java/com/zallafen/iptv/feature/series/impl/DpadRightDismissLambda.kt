/*
 * Closes the panel on the first press of D-pad right and returns true. Key-up events, repeats from
 * a held key and all other keys return false, so they pass on to other handlers.
 */
package com.zallafen.iptv.feature.series.impl

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import unnamed.KeyInputEvent

class DpadRightDismissLambda(
    private val panelExpanded: MutableState<Boolean>
) : (KeyInputEvent) -> Boolean {

    override fun invoke(input: KeyInputEvent): Boolean {
        val event = input.nativeKeyEvent
        var handled = false
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT &&
            event.action == KeyEvent.ACTION_DOWN &&
            event.repeatCount == 0
        ) {
            panelExpanded.value = false
            handled = true
        }
        return handled
    }
}

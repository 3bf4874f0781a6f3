/*
 * Key handler that closes the panel on center or enter, consumes up, and returns false for all
 * other keys.
 */
package com.zallafen.iptv.feature.series.impl

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import unnamed.KeyInputEvent

class DpadCenterDismissLambda(
    private val panelExpanded: MutableState<Boolean>
) : (KeyInputEvent) -> Boolean {

    override fun invoke(input: KeyInputEvent): Boolean {
        val event = input.nativeKeyEvent
        // Up is always consumed; center and enter close the panel on the first press
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> true
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // Key-up events and repeats from a held key leave the panel open but still return
                // true, so they are consumed.
                if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                    panelExpanded.value = false
                }
                true
            }
            else -> false
        }
    }
}

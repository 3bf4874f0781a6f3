package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input block that reports, for every event seen in the initial pass,
 * whether the input is in touch mode.
 */
internal fun SelectionTouchModeContinuation(
    onTouchMode: (Boolean) -> Unit
): suspend PointerInputScope.() -> Unit = {
    awaitPointerEventScope {
        // The loop never ends by itself and stops only when the pointer-input coroutine is
        // cancelled.
        do {
            // The Initial pass sees each event before child handlers, without consuming it.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val isTouchEvent = !isNonTouchEvent(event)
            onTouchMode(isTouchEvent)
        } while (true)
    }
}

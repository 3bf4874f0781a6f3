/*
 * Reports both basic presses and drags for the same pointer input to one observer by running two
 * detectors side by side inside one coroutine scope. One detector reports onDown and onUp for
 * every gesture, and the other reports start, drag, stop and cancel once a drag is recognised. The
 * function returns only after both child coroutines finish.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Detecta a la vez la pulsación y el arrastre, notificando cada evento al [observer].
 */
internal suspend fun PointerInputScope.detectDownAndDragGestures(
    observer: TextDragObserver
) {
    coroutineScope {
        // Starting undispatched lets each detector begin waiting for pointer events at once,
        // before the first event can arrive.
        launch(start = CoroutineStart.UNDISPATCHED) {
            awaitEachGesture {
                val down = awaitFirstDown()
                observer.onDown(down.position)
                // Espera a que se levante el mismo puntero
                do {
                    // The loop checks only whether the pointer is pressed, not whether the event
                    // was consumed, so a drag that the other detector consumes still ends with
                    // onUp.
                    val event = awaitPointerEvent()
                } while (event.changes.any { it.id == down.id && it.pressed })
                observer.onUp()
            }
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            detectDragGestures(
                onDragStart = { observer.onStart(it) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onCancel() },
                onDrag = { _, dragAmount -> observer.onDrag(dragAmount) }
            )
        }
    }
}

/*
 * Writes res into state only when isActive is true and res is 1 or 2. A res of 0 or 3, or an
 * inactive flag, leaves state unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class UpdateIntStateCoroutine(private val res: Int, private val isActive: State<Boolean>, private val state: MutableState<Int>) {
    operator fun invoke() {
        if (isActive.value) {
            if (res == 1 || res == 2) {
                state.value = res
            }
        }
    }
}

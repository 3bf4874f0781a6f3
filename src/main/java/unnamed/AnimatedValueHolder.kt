/*
 * Abstract base: subclasses supply getCurrent, getValue and reset; hasChanged is Compose state
 * starting false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

abstract class AnimatedValueHolder<S>() {

  val hasChanged: MutableState<Boolean> = mutableStateOf(false)

  abstract fun getCurrent(): S

  abstract fun getValue(): S

  abstract fun reset()
}

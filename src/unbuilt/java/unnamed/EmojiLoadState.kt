/*
 * Returns an observable flag for EmojiCompat start-up: a ready value at once when loadState equals
 * 1, otherwise a new false state that the init callback flips to true.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

class EmojiLoadState {

    var loadedState: State<Boolean>? = null

    /**
     * Returns a state that becomes true once EmojiCompat has finished loading.
     */
    fun loadState(): State<Boolean> {
        val emoji = EmojiCompat.get()

        return if (emoji.loadState == 1) {
            ku0(true)
        } else {
            val state = mutableStateOf(false)
            // Only these callbacks write loadedState; the immediate path leaves it unchanged.
            emoji.registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun ulov() {
                    loadedState = e60.ulov
                }

                override fun onInitialized() {
                    state.value = true
                    loadedState = ku0(true)
                }
            })
            state
        }
    }
}

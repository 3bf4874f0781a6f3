/*
 * Clears the loading flag and sets ArraySearch.verboseMode to true, matching
 * ClearStateKeyHandler's confirm path.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ResetLoadingStateAction(
    private val isLoading: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        isLoading.value = false
        ArraySearch.verboseMode = true
    }
}

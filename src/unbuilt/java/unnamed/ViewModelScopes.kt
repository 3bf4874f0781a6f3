/*
 * Gives each ViewModel one coroutine scope, built on a SupervisorJob and the immediate main
 * dispatcher and stored as a tag under a fixed key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ViewModelScopes {

    private val JOB_KEY: String = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

    // Scope stored as a tag on the ViewModel, created on first access.
    val ViewModel.viewModelScope: CoroutineScope
        get() {
            val scope: CoroutineScope? = getTag(JOB_KEY)
            if (scope != null) {
                return scope
            }
            // The result of setTagIfAbsent is returned, so a scope already stored under the key is
            // used instead of the new one.
            return setTagIfAbsent(
                JOB_KEY,
                CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            )
        }
}

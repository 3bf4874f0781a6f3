package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton gate that signals a source switch is in progress.
 *
 * A 30-second timeout auto-clears the flag so it can never stay set permanently.
 */
@Singleton
class SourceSwitchGate @Inject constructor() {

    val state = MutableStateFlow(false)

    /**
     * SupervisorJob keeps one failed timer from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var switchJob: Job? = null

    /**
     * Signals that a source switch is in progress. Cancels any earlier timer and starts a
     * 30-second timer that clears the flag again.
     */
    fun begin() {
        state.value = true
        // Cancelling the old timer stops an earlier begin() from clearing a flag set by a later
        // call, so each call restarts the full 30 seconds.
        switchJob?.cancel()
        switchJob = scope.launch {
            delay(30_000L)
            state.value = false
        }
    }
}

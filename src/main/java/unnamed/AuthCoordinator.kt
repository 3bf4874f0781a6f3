package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every injector shares one scope, and a failed child job does not cancel its
 * siblings.
 */
@Singleton
class AuthCoordinator @Inject constructor(
    val player: PlayerController,
    val authUrlBuilder: StreamUrlFactory,
    val sessionManager: SessionManager,
    val userPreferences: UserPreferences,
    val liveRepository: LiveRepository
) {
    /**
     * Scope backed by a supervisor job on the default dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Prepares the last live channel in the background once signed in (ChannelWarmUpTask). */
    fun runWarmUp() {
        scope.launch { ChannelWarmUpTask(this@AuthCoordinator).run { warmUp() } }
    }
}

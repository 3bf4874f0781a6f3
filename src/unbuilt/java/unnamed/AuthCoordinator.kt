package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
}

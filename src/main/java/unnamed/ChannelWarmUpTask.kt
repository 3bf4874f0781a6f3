/*
 * Waits until a user is logged in, picks a live channel and loads its stream URL into the player
 * on the main dispatcher. It prefers the last watched channel id and otherwise uses the first
 * stream of the first non-hidden category. Missing data makes it return quietly, and other
 * failures are caught, except cancellation.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class ChannelWarmUpTask(
    private val coordinator: AuthCoordinator
) {
    suspend fun CoroutineScope.warmUp() {
        try {
            // Suspends until the login flow first emits true.
            coordinator.sessionManager.isLoggedInFlow.first { it }

            val liveStreamCount = runCatching { coordinator.liveRepository.getCount().first() }
                .getOrDefault(0)
            // A failed count read defaults to 0, so it also ends here.
            if (liveStreamCount == 0) {
                return
            }

            val username = coordinator.sessionManager.getUsername()
            val password = coordinator.sessionManager.getPassword()
            if (username.isBlank() || password.isBlank()) {
                return
            }

            val lastLiveChannelId = runCatching { coordinator.userPreferences.getLastLiveChannelId() }
                .getOrNull()
            var channel = lastLiveChannelId
                ?.let { channelId -> runCatching { coordinator.liveRepository.getStreamById(channelId) }.getOrNull() }

            if (channel == null) {
                val categories = runCatching {
                    // Suspends until a non-empty category list is emitted.
                    coordinator.liveRepository.observeCategories().first { it.isNotEmpty() }
                }.getOrNull() ?: return

                val hiddenIds = runCatching {
                    coordinator.userPreferences.hiddenLiveCategoriesFlow.first()
                }.getOrDefault(emptySet())

                // With categories [a, b] and a hidden, b is used; if all are hidden, the task
                // ends.
                val firstCategory = categories.firstOrNull { it.id !in hiddenIds } ?: return
                channel = runCatching {
                    coordinator.liveRepository.getStreams(firstCategory.id).first()
                }.getOrNull()?.firstOrNull() ?: return
            }

            val streamUrl = coordinator.authUrlBuilder.build(channel.id)

            withContext(Dispatchers.Main) {
                coordinator.player.load(streamUrl)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            error.message
        }
    }
}

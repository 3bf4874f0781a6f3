/*
 * Runs the live repository's stream sync and swallows any exception it throws.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.LiveViewModel

suspend fun LiveViewModel.enterSearchModeCoroutine() {
    try {
        liveRepository.syncStreams()
    } catch (e: Exception) {
        // Failures are ignored
    }
}

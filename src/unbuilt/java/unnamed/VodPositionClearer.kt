/*
 * Resets a VOD item's saved position to 0, running the preference write on the preferences' own IO
 * dispatcher.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel
import kotlinx.coroutines.withContext

class VodPositionClearer(
    private val viewModel: VodPlayerViewModel,
    private val vodId: Int
) {
    suspend fun clearSavedPosition() {
        withContext(viewModel.userPreferences.ioDispatcher) {
            viewModel.userPreferences.setVodPosition(vodId, 0L)
        }
    }
}

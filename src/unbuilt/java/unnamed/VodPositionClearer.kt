package unnamed

import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel

class VodPositionClearer(
    private val viewModel: VodPlayerViewModel,
    private val vodId: Int
) {
    /**
     * Writes 0L as vodId's position, run on the preferences dispatcher.
     */
    suspend fun clearSavedPosition() {
        runInContext(
            viewModel.userPreferences.dispatcher,
            VodPositionSetter(viewModel.userPreferences, 0L, vodId)
        )
    }
}

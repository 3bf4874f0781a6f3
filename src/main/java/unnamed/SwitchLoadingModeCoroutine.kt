package unnamed

import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Switches the content loading mode.
 *
 * Flow:
 * 1. Store the new mode in the user preferences.
 * 2. Store the mode for the active playlist; failures here are ignored.
 * 3. For "all", run a sequential sync and publish its progress and final status.
 *
 * @param mode The target content loading mode.
 */
fun SettingsViewModel.switchLoadingMode(mode: String) {
    viewModelScope.launch {
        // 1. Update the mode flag
        userPreferences.setContentLoadingMode(mode)

        // 2. Persist the loading mode for the active playlist
        runCatching {
            // Any exception from reading the id or the DAO write is swallowed, so the sync below
            // still runs.
            val playlistId = userPreferences.getActivePlaylistId()
            // A blank id means no active playlist, so only the user preference is updated.
            if (playlistId.isNotBlank()) {
                withContext(userPreferences.ioDispatcher) {
                    userPreferences.setLoadingModeOverride(playlistId, mode)
                }
            }
        }

        // Other modes only store the setting and start no sync.
        if (mode == "all") {
            // 1. Reset the sync state before starting
            _refreshing.value = true
            _syncStatus.value = SyncStatus(0)
            _syncStep.value = null

            // 2. Suspend the launched coroutine until sequential sync completes
            val result = preferenceStore.syncSequential(
                onProgress = { cat, status ->
                    _syncStep.value = cat
                    _syncStatus.value = status
                }
            )
            
            // 3. Update terminal state
            _syncStatus.value = result
            // The category is cleared after the final status so no category stays shown once the
            // sync ends.
            _syncStep.value = null
            _refreshing.value = false
        }
    }
}

package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

suspend fun setVodPlayer(viewModel: SettingsViewModel, playerName: String) {
    val userPreferences = viewModel.userPreferences
    // Stores the chosen player through an edit transaction on the preferences store.
    userPreferences.setVodPlayer(playerName)
}

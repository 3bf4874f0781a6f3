/*
 * On invoke, saves aspectRatio as the live aspect ratio in userPreferences.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

class SetLiveAspectRatio(val viewModel: SettingsViewModel, val aspectRatio: String) {

    suspend operator fun invoke() {
        viewModel.userPreferences.setLiveAspectRatio(aspectRatio)
    }

}

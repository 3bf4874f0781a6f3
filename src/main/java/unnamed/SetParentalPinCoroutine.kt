/*
 * Saves the parental PIN, which may be null, through the user preferences repository on its I/O
 * dispatcher.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.setParentalPinCoroutine(pin: String?) {
    val repository = userPreferences
    withContext(repository.ioDispatcher) {
        repository.setParentalPin(pin)
    }
}

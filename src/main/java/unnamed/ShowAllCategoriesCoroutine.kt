/*
 * Resets one section's hidden-category preference to an empty set, picking the setter from the
 * mode string and running it inside the preferences object's own dispatcher.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

/**
 * Clears the hidden categories of the "live" or "vod" section, or of the
 * series section for any other mode.
 */
class ShowAllCategoriesCoroutine(
    private val viewModel: SettingsViewModel,
    private val mode: String
) {
    suspend fun run() {
        val emptySet = emptySet<String>()

        // Matching is exact and case-sensitive, so a mode such as "Live" or "VOD" lands in the
        // series branch.
        when {
            mode == "live" -> {
                val prefs = viewModel.userPreferences
                // The write runs on the dispatcher that userPreferences exposes, and run resumes
                // only after that write returns.
                withContext(prefs.ioDispatcher) {
                    prefs.setHiddenLiveCategories(emptySet)
                }
            }
            mode == "vod" -> {
                val prefs = viewModel.userPreferences
                withContext(prefs.ioDispatcher) {
                    prefs.setHiddenVodCategories(emptySet)
                }
            }
            else -> {
                val prefs = viewModel.userPreferences
                withContext(prefs.ioDispatcher) {
                    prefs.setHiddenSeriesCategories(emptySet)
                }
            }
        }
    }
}

/*
 * Saves the app language through user preferences, running the write on their IO dispatcher.
 */
package com.zallafen.iptv.feature.settings.impl

import kotlinx.coroutines.withContext

internal suspend fun setLanguage(viewModel: SettingsViewModel, language: String) {
    val userPreferences = viewModel.userPreferences
    withContext(userPreferences.ioDispatcher) { userPreferences.setAppLanguage(language) }
}

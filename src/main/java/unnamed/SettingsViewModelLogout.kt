/*
 * Wipes local catalog data and the stored device id, then ends the session. Each suspending delete
 * runs in sequence, so an exception from any step stops the steps after it.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

public suspend fun SettingsViewModel.logout() {
        // Clear local data: database tables and the stored device id, then end the session
        categoryDao.deleteByType("LIVE")
        categoryDao.deleteByType("VOD")
        categoryDao.deleteByType("SERIES")
        liveStreamDao.deleteAll()
        vodStreamDao.deleteAll()
        seriesDao.deleteAll()
        epgDao.deleteAll()
        favoriteDao.deleteAll()
        val deviceIdKey = stringPreferencesKey("device_id")
        // Only the device_id key is removed; other entries in the same DataStore are kept.
        userPreferences.dataStore.edit { preferences -> preferences.remove(deviceIdKey) }
        // The session is cleared only after every table and the device id are gone.
        sessionManager.clearSession()
    }

/*
 * Creates a device identifier once and persists it in a preferences DataStore, so later calls
 * return the stored value. getOrCreateDeviceId reads one preferences snapshot and, only when the
 * key is absent, hashes ANDROID_ID plus Build fields into a short id and writes it back.
 * deviceIdFlow streams the same key and yields an empty string until that write happens.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.core.DataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class DeviceIdManager @Inject constructor(
    @ApplicationContext val context: Context,
    val dataStore: DataStore<Preferences>
) {
    val deviceIdKey = stringPreferencesKey("device_id")

    // 저장된 기기 ID (없으면 빈 문자열)
    val deviceIdFlow: Flow<String> = dataStore.data.map { it[deviceIdKey] ?: "" }

    suspend fun getOrCreateDeviceId(): String {
        val existingId = dataStore.data.first()[deviceIdKey]
        // A stored id is returned as is, so it stays fixed even if ANDROID_ID or Build values
        // change later.
        if (existingId != null) {
            return existingId
        }

        val source = buildString {
            // 1. ANDROID_ID (SSAID)
            //    - 고정 값 "9774d56d682e549c"는 제외
            val androidId = runCatching {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }.getOrNull()
            // If the lookup fails, or returns null or blank, the Build fields become the only hash
            // input.
            if (!androidId.isNullOrBlank() &&
                androidId != "9774d56d682e549c"
            ) {
                append(androidId)
            }

            // 2. Build 정보 (하드웨어/OS 식별자)
            append(Build.BOARD)
            append(Build.BRAND)
            append(Build.DEVICE)
            append(Build.HARDWARE)
            append(Build.MANUFACTURER)
            append(Build.MODEL)
            append(Build.PRODUCT)
        }

        // Keeps the first 12 hex characters (6 bytes) of the digest, so a digest starting
        // "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6".
        val rawDeviceId = MessageDigest.getInstance("SHA-256")
            .digest(source.toByteArray())
            .joinToString("") { "%02x".format(it) }
            .substring(0, 12)
            .uppercase()
            .chunked(2)
            .joinToString(":")

        dataStore.edit { prefs ->
            prefs[deviceIdKey] = rawDeviceId
        }

        return rawDeviceId
    }
}

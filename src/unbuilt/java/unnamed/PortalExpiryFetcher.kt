/*
 * Looks up a playlist's expiry. It takes the portal base URL from the view model's template map
 * and reads the stored username and password from Firestore under
 * devices/{deviceId}/playlists/{id}. It then calls player_api.php and parses user_info.exp_date.
 * Every failure along the way yields null instead of throwing.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel
import kotlinx.coroutines.tasks.await
import okhttp3.Request
import java.net.URLEncoder
import org.json.JSONObject

class PortalExpiryFetcher(
    private val viewModel: PlaylistsViewModel,
    private val playlist: PortalPlaylistRef
) {
    suspend fun fetchExpiry(): Long? {
        val template = viewModel.templateUrls.value[playlist.key] ?: return null
        val baseUrl = trimEnd(template, '/') ?: return null
        if (isBlank(baseUrl)) return null
        val doc = try {
            FirebaseFirestore.getInstance()
                .collection("devices")
                .document(viewModel.deviceId.value)
                .collection("playlists")
                .document(playlist.id)
                .get()
                .await()
        } catch (e: Exception) {
            // Any exception from the Firestore read gives null.
            return null
        }
        val username = doc.getString("username") ?: return null
        if (isBlank(username)) return null
        val password = doc.getString("password")
        // Both credentials are URL-encoded, and a missing password is sent as an empty string.
        val url = "$baseUrl/player_api.php?username=${URLEncoder.encode(username, "UTF-8")}" +
            "&password=${URLEncoder.encode(password ?: "", "UTF-8")}"
        // The response is closed by use; a non-success status, unparseable JSON or any request
        // exception gives null.
        return try {
            viewModel.httpClient.value
                .newCall(Request.Builder().url(url).header("Connection", "close").build())
                .execute()
                .use { resp ->
                    if (!resp.isSuccessful) {
                        null
                    } else {
                        val body = resp.body?.string().orEmpty()
                        val userInfo = JSONObject(body).optJSONObject("user_info")
                        // If user_info or exp_date is missing, null is passed to the parser.
                        PlaylistsViewModel.parseTimestamp(viewModel, userInfo?.opt("exp_date")?.toString())
                    }
                }
        } catch (e: Exception) {
            null
        }
    }
}

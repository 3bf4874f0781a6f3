package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a trailer in the app that handles YouTube links: the movie's trailer when the panel names
 * one (a video id or a full URL), else a YouTube search for the query.
 */
object TrailerLauncher {
    @JvmStatic
    fun launch(context: Context, query: String, youtubeTrailer: String?) {
        val url = when {
            youtubeTrailer.isNullOrBlank() -> "https://www.youtube.com/results?search_query=" + Uri.encode(query)
            youtubeTrailer.startsWith("http") -> youtubeTrailer
            else -> "https://www.youtube.com/watch?v=$youtubeTrailer"
        }
        // As elsewhere in the app, a device with no app for the link leaves the press without effect.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
        }
    }
}

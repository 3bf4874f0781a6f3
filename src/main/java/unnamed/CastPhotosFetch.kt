/*
 * Looks up person photos through viewModel.tmdbApiService and writes them into the view model's
 * state. The first comma-separated name in castNames, if there is one, is searched alone, and its
 * first result's profile path sets _directorPhotoUrl. Then up to six names from photoNames are
 * searched in parallel on scope, and the non-null results replace _castPhotos as a map from name
 * to URL. Any exception, including one from getting the API key, is caught, so state is written
 * only when a step succeeds.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CastPhotosFetch(
    private val viewModel: VodDetailViewModel,
    private val castNames: String,
    private val photoNames: String,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke() {
        try {
            val apiKey = viewModel.firebaseConfigManager.getTmdbApiKey()

            if (castNames.isNotBlank()) {
                try {
                    // Only the first entry is used: "A, B" searches "A".
                    val firstCast = castNames.split(",").first().trim()

                    val searchResult = viewModel.tmdbApiService.searchPerson(apiKey, firstCast)
                    val match = searchResult.results.firstOrNull()

                    val photoPath = match?.profilePath
                    if (photoPath != null) {
                        viewModel._directorPhotoUrl.value = "https://image.tmdb.org/t/p/w185".plus(photoPath)
                    }
                } catch (e: Exception) {
                    // Best effort
                }

            }

            val allCastStr = photoNames
            val castList = allCastStr.split(",")

            // Blank entries are dropped before the limit is applied, so "A,,B" gives two lookups
            // and any seventh name is ignored.
            val trimmedCast = castList.map { it.trim() }.filter { it.isNotBlank() }
            val shownCast = trimmedCast.take(6)

            // One lookup per name, run in parallel; a failed lookup yields null
            val deferredList = shownCast.map { personName ->
                scope.async {
                    try {
                        val personSearchResults = viewModel.tmdbApiService.searchPerson(apiKey, personName)

                        val personSearchResult = personSearchResults.results.firstOrNull()?.profilePath
                        if (personSearchResult != null) {
                            Pair(personName, "https://image.tmdb.org/t/p/w185".plus(personSearchResult))
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val castPhotos = deferredList.awaitAll()

            // If a name repeats, toMap keeps its last pair.
            this.viewModel._castPhotos.value = castPhotos.filterNotNull().toMap()
        } catch (e: Exception) {
        }
    }
}

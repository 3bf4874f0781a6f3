/*
 * Searches profile photos for up to eight comma-separated cast names concurrently and stores a
 * name-to-URL map in _castPhotos.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun SeriesDetailViewModel.fetchCastPhotos(scope: CoroutineScope, castNames: String) {
    try {
        val apiKey = firebaseConfigManager.getTmdbApiKey()
        // " Ann , ,Bob" yields [Ann, Bob]; blank entries are dropped before the cap of eight.
        val names  = castNames.split(",").map { it.trim() }.filter { it.isNotBlank() }.take(8)
        val jobs = names.map { name ->
            scope.async {
                // Each failed search yields null, so awaitAll still completes.
                try {
                    val r = tmdbApiService.searchPerson(apiKey, name)
                    val path = r.results.firstOrNull()?.profilePath
                    if (path != null) name to "https://image.tmdb.org/t/p/w185$path" else null
                } catch (e: Exception) { null }
            }
        }
        _castPhotos.value = jobs.awaitAll()
            .filterNotNull().toMap()
    } catch (e: Exception) {}
}

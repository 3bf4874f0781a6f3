/*
 * Mirrors every duration emitted by the repository into the view model's duration state. It
 * suspends for as long as the flow stays active.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SeriesDurationCollector(
    private val viewModel: SeriesPlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getDuration().collectLatest { d ->
            viewModel.duration.value = d
        }
    }
}

/*
 * Fills a lazy list with one item per episode, keyed through an episode id lookup. Each row gets a
 * freshly built EpisodeListItem that shares the same episodes, progress map, focus requester,
 * dimensions, selection state, view model and controls-visibility state, and is invoked with the
 * item scope, its index, the current composer and 0.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zallafen.iptv.core.model.Episode
import androidx.compose.runtime.currentComposer
import unnamed.EpisodeListItem
import unnamed.PlayerDimens
import androidx.compose.ui.focus.FocusRequester

class EpisodeListContentLambda(
    private val episodes: List<Episode>,
    private val selectedEpisodeId: Int?,
    private val progress: Map<Int, Float>,
    private val focusJob: FocusRequester,
    private val adaptiveDimens: PlayerDimens,
    private val selectedIndex: State<Int>,
    private val model: SeriesPlayerViewModel,
    private val controlsVisibleState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The lookup is cast to the key function type. Compose requires the keys it returns to be
        // distinct across all episodes, and throws on duplicates.
        @Suppress("UNCHECKED_CAST")
        scope.items(episodes.size, key = EpisodeIdLookup(episodes) as (Int) -> Any) { index ->
            EpisodeListItem(
                episodes,
                selectedEpisodeId,
                progress,
                focusJob,
                adaptiveDimens,
                selectedIndex,
                model,
                controlsVisibleState
            ).invoke(this, index, currentComposer, 0)
        }
    }
}

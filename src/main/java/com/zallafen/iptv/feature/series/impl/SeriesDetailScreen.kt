/*
 * Shows one series from the view model's flows. Loading starts for the given id, and the success
 * state's episode map becomes three things: the season list, the watch status of each season and
 * the episode list of the chosen season. A season's position in that map ties the three together,
 * so one selected index picks both a season row and its episodes. Progress and the last played
 * episode are read by series id from maps, with 0 standing for none. Clicks go back out through
 * the view model (favourite, retry) or through onEpisodeClick.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zallafen.iptv.core.model.Episode
import com.zallafen.iptv.core.model.Season
import unnamed.Background
import unnamed.ErrorMessage
import unnamed.LocalAppFontFamily
import unnamed.SeasonListItem
import unnamed.WatchProgressRing
import unnamed.ZxtvLoader

/**
 * A series' details: its backdrop, name, favourite and share, its seasons, the episodes of the
 * chosen season (a click hands on the series and episode ids), its trailer card and its cast.
 */
@Composable
fun SeriesDetailScreen(
    seriesId: Int,
    onEpisodeClick: (Int, Int) -> Unit,
    viewModel: SeriesDetailViewModel = hiltViewModel(),
) {
    // Keyed on seriesId, so loading runs again when the id changes; the retry button calls the
    // same loader.
    LaunchedEffect(seriesId) { viewModel.loadSeries(seriesId) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val backdrop by viewModel.backdropUrl.collectAsStateWithLifecycle()
    val favorites by viewModel.favoriteSeriesIds.collectAsStateWithLifecycle()
    val progress by viewModel.episodeProgress.collectAsStateWithLifecycle()
    val lastEpisodes by viewModel.watchedEpisodes.collectAsStateWithLifecycle()
    val cast by viewModel.castPhotos.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Box(Modifier.fillMaxSize().background(Background)) {
        // The backdrop sits under every state, including the loader and the error, at a quarter of
        // full opacity.
        AsyncImage(backdrop, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop, alpha = 0.25f)
        when (val state = uiState) {
            is SeriesDetailUiState.Error -> ErrorMessage(state.message, { viewModel.loadSeries(seriesId) })
            is SeriesDetailUiState.Success -> {
                val info = state.seriesInfo
                // Season numbers come from the map keys and fall back to position: keys "1", "2"
                // and "extra" give 1, 2 and 3. A season's episode count is its list size.
                val seasons = info.episodes.entries.mapIndexed { index, (key, list) -> Season(key.toIntOrNull() ?: (index + 1), "", list.size) }
                // Remembered inside the success branch, so the chosen season goes back to the
                // first one whenever this branch leaves composition and returns, for instance
                // after an error and a retry.
                val selectedSeason = remember { mutableIntStateOf(0) }
                // Picks episodes by the same index as the season list; an index past the end gives
                // an empty list rather than failing.
                val episodes = info.episodes.values.toList().getOrNull(selectedSeason.intValue).orEmpty()
                val seriesProgress = progress[seriesId].orEmpty()
                // 0 when nothing of this series has been played.
                val lastEpisodeId = lastEpisodes[seriesId] ?: 0
                // A season is watched (2) when all its episodes are, and watching (1) when it holds the last one played.
                val seasonStatus = info.episodes.values.zip(seasons).associate { (list, season) ->
                    season.number to when {
                        // An episode counts as watched from 90% progress, and one with no progress
                        // entry counts as 0. An empty season passes all() and so reads as watched.
                        list.all { (seriesProgress[it.id] ?: 0f) >= 0.9f } -> 2
                        // Checked only when the season is not fully watched, so a finished season
                        // that holds the last episode played still shows 2.
                        list.any { it.id == lastEpisodeId } -> 1
                        else -> 0
                    }
                }
                // The pulse runs from 0.3 to 1 over 800 ms and back, without end, and is handed to
                // the season rows.
                val pulse = rememberInfiniteTransition(label = "watching").animateFloat(0.3f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "dot")
                // One requester is handed to the season rows and one to the episode rows.
                val seasonFocus = remember { FocusRequester() }
                val episodeFocus = remember { FocusRequester() }
                Row(Modifier.fillMaxSize().padding(24.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                    Column(Modifier.width(240.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(info.details.name, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = LocalAppFontFamily.current)
                        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            // The label is read from the collected favourite set, so it flips once
                            // the view model publishes the toggled set.
                            Text(
                                if (seriesId in favorites) "\u2665 Favorite" else "\u2661 Add to favorites",
                                Modifier.clickable { viewModel.toggleFavorite(seriesId) }.padding(vertical = 6.dp),
                                color = Color.White,
                                fontFamily = LocalAppFontFamily.current,
                            )
                            // StringResources names no share label or suffix.
                            Text(
                                "\u27A6 Share",
                                Modifier.clickable { ShareSeriesAction(context, info, "on TV").invoke() }.padding(vertical = 6.dp),
                                color = Color.White,
                                fontFamily = LocalAppFontFamily.current,
                            )
                        }
                        // Season rows are built by SeasonListItem from the shared season list,
                        // status map and selected-season state.
                        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            items(seasons.size) { index -> SeasonListItem(seasons, seasonStatus, seasonFocus, selectedSeason, pulse).Item(this, index, currentComposer, 0) }
                        }
                    }
                    // The weight makes the episode column take all the width left after the fixed
                    // 240 dp side column.
                    LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // LazyColumn keys must be unique among its items, so the lookup must give
                        // distinct keys for distinct episodes.
                        @Suppress("UNCHECKED_CAST")
                        items(episodes.size, key = EpisodeIdLookup(episodes) as (Int) -> Any) { index ->
                            EpisodeListItems(episodes, seriesProgress, lastEpisodeId, 0, episodeFocus, onEpisodeClick, seriesId).invoke(this, index, currentComposer, 0)
                        }
                        // The trailer card always follows the episodes, even when the chosen
                        // season has none.
                        item { SeriesTrailerSection(listOf(info.details.name), info).invoke(this, currentComposer, 0) }
                        // The cast section appears only once cast photos are present.
                        if (cast.isNotEmpty()) item { CastSection(cast).Content(this, currentComposer, 0) }
                    }
                }
            }
            else -> ZxtvLoader()
        }
    }
}

/** One episode of the detail list: its number, title and plot, with its watch progress; the last one played is marked. */
@Composable
fun EpisodeRow(episode: Episode, onClick: () -> Unit, modifier: Modifier = Modifier, progress: Float = 0f, isSelected: Boolean = false) {
    // Selected rows get a stronger white tint, 15% against 5%. clickable comes before padding, so
    // the padded area takes clicks too.
    Row(
        modifier.fillMaxWidth().background(Color.White.copy(alpha = if (isSelected) 0.15f else 0.05f)).clickable(onClick = onClick).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text("E${episode.episodeNum} \u00B7 ${episode.title}", color = Color.White, fontWeight = FontWeight.SemiBold, fontFamily = LocalAppFontFamily.current)
            // A null plot draws no second line, and a long one is cut to two lines.
            episode.plot?.let { Text(it, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 2, fontFamily = LocalAppFontFamily.current) }
        }
        // The ring appears only once some progress is recorded.
        if (progress > 0f) WatchProgressRing(progress)
    }
}

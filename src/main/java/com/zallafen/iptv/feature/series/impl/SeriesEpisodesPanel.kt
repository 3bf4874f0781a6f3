/*
 * Draws a fixed-width side panel with a header, a close button and a scrollable list of the
 * episodes in the selected episode's season. The panel closes when false is written into the
 * shared expanded state, either from Back anywhere in the panel or by activating the close button.
 * The filtered list is rebuilt only when the episodes or the current season change. Each new list
 * scrolls to the selected episode and requests focus. Rows come from EpisodeListContentLambda,
 * which receives the filtered list, this series' progress map, the focus target and the shared
 * states.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.zallafen.iptv.core.model.Episode
import androidx.compose.material3.MaterialTheme
import unnamed.PlayerDimens
import unnamed.LocalAppFontFamily

/**
 * The receiver is AnimatedVisibilityScope, so callers must invoke this inside an
 * AnimatedVisibility content block. The State parameters are read during composition, so changes
 * to episodes, selection or progress recompose the panel.
 */
@Composable
internal fun AnimatedVisibilityScope.SeriesEpisodesPanel(
    dims: PlayerDimens,
    expanded: MutableState<Boolean>,
    index: Int,
    episodes: State<List<Episode>>,
    selectedEpisodeId: State<Int>,
    progressByEpisode: State<Map<Int, Map<Int, Float>>>,
    viewModel: SeriesPlayerViewModel
) {
    val width = dims.episodePanelWidth
    Column(modifier = Modifier
        .width(width)
        .fillMaxHeight()
        .background(Color(0xF00A0A14), RectangleShape)
        .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f), RoundedCornerShape(0))
        .onPreviewKeyEvent {
            // Preview handlers run parent-first, so this handler consumes Back on KeyDown before
            // any focused row sees it. KeyUp and all other keys return false and go on to the
            // children.
            if (it.type == KeyEventType.KeyDown && it.key == Key.Back) {
                expanded.value = false
                true
            } else {
                false
            }
        }
    ) {
        val allEpisodes = episodes.value
        // The season comes from the selected episode. If no episode has that id, currentSeason is
        // null and the list is shown unfiltered.
        val currentSeason = allEpisodes.firstOrNull { it.id == selectedEpisodeId.value }?.seasonNumber
        // The list is keyed on both inputs, so a new list object is made only when the episodes or
        // the season change, and that identity restarts the LaunchedEffect below. For example, a
        // selected episode in season 2 of seasons 1 to 3 leaves only season 2's episodes.
        val episodeList = remember(allEpisodes, currentSeason) {
            if (currentSeason != null) {
                allEpisodes.filter { it.seasonNumber == currentSeason }
            } else {
                allEpisodes
            }
        }
        // Progress for this series is looked up by index. A missing entry falls back to an empty
        // map, so the list always receives a non-null map.
        val seriesKey = progressByEpisode.value[index] ?: emptyMap<Int, Float>()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dims.cardPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The season suffix appears only when a season was found. Otherwise the title is
            // plain, matching the unfiltered list.
            Text(
                text = if (currentSeason != null) "Episodes \u00B7 Season ${currentSeason}" else "Episodes",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = dims.titleFontSize,
                fontFamily = LocalAppFontFamily.current
            )
            // One interaction source feeds clickable, focusable and the focus state. Because
            // indication is null, isFocused is what shows focus, through the background and border
            // colors.
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused by interactionSource.collectIsFocusedAsState()
            Box(
                modifier = Modifier
                    .size(dims.closeButtonSize)
                    .clip(CircleShape)
                    .background(
                        if (isFocused) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.25f)
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                    )
                    .border(
                        1.dp,
                        if (isFocused) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                        CircleShape
                    )
                    .onPreviewKeyEvent {
                        // DirectionCenter and Enter close the panel on KeyDown for remote input,
                        // and the clickable below covers touch and pointer clicks.
                        if (it.type == KeyEventType.KeyDown &&
                            (it.key == Key.DirectionCenter || it.key == Key.Enter)
                        ) {
                            expanded.value = false
                            true
                        } else {
                            false
                        }
                    }
                    .clickable(interactionSource = interactionSource, indication = null) {
                        expanded.value = false
                    }
                    .focusable(interactionSource = interactionSource),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(dims.closeIconSize),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        val focusRequester = remember { FocusRequester() }
        val listState = rememberLazyListState()
        // When the selected episode is not in the filtered list, indexOfFirst returns -1, which is
        // corrected to 0 so the first row is targeted.
        var selectedIndex = episodeList.indexOfFirst { it.id == selectedEpisodeId.value }
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        // This is null when the list is empty, since getOrNull(0) on an empty list returns null.
        val focusedEpisodeId = episodeList.getOrNull(selectedIndex)?.id

        // The effect is keyed only on episodeList, so it scrolls and refocuses on first show and
        // on a season or list change, not on every selection change within the same list. It uses
        // the selectedIndex from the composition that launched it.
        LaunchedEffect(episodeList) {
            listState.animateScrollToItem(index = selectedIndex)
            // The requester is only attached when the list shows an item for it.
            runCatching { focusRequester.requestFocus() }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dims.listPadding),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(dims.listPadding * 0.7f)
        ) {
            // Rows are emitted by applying EpisodeListContentLambda to this LazyListScope. It is
            // passed the filtered list, the focused id, the progress map, the focus target and the
            // shared selection, view model and expanded states.
            EpisodeListContentLambda(
                episodeList,
                focusedEpisodeId,
                seriesKey,
                focusRequester,
                dims,
                selectedEpisodeId,
                viewModel,
                expanded
            ).invoke(this)
        }
    }
}

/*
 * Draws the audio and subtitle choices of the player's track panel as text rows. navMode picks
 * what shows: "audio" shows only audio, "subtitle" shows only subtitles, and an empty value shows
 * both with a divider between them. Each row's click action is built from the view model, its
 * track, its index and the selection states. TrackOptionRow marks the chosen row. Only the first
 * audio row, or the subtitle "Off" row in subtitle mode, takes the shared focus requester.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.LocalAppFontFamily
import unnamed.PlayerController
import unnamed.PlayerDimens

@Composable
fun TrackSelectionPanel(
    dims: PlayerDimens,
    audioTracks: List<PlayerController.TrackInfo>,
    subtitleTracks: List<PlayerController.TrackInfo>,
    focusJob: FocusRequester,
    navMode: MutableState<String>,
    selectedAudioIndex: MutableIntState,
    viewModel: SeriesPlayerViewModel,
    audioTrackIndex: MutableIntState,
    selectedSubtitleIndex: MutableIntState
) {
    // Any navMode other than "audio", "subtitle" or empty hides both sections, so nothing is
    // drawn.
    if (navMode.value == "audio" || navMode.value.isEmpty()) {
        Text(
            "AUDIO",
            Modifier.padding(bottom = dims.smallSpacing),
            Color.White.copy(alpha = 0.3f),
            dims.labelTextSize,
            null,
            FontWeight.SemiBold,
            LocalAppFontFamily.current,
            1.5.sp
        )
        // An empty audio list shows a hint instead of rows, so no row receives the focus
        // requester.
        if (audioTracks.isEmpty()) {
            Text(
                "No audio tracks",
                Modifier.padding(vertical = dims.smallSpacing),
                Color.White.copy(alpha = 0.3f),
                dims.hintTextSize,
                null,
                null,
                LocalAppFontFamily.current
            )
        } else {
            // The title falls back from the track name to its language, then to a 1-based label,
            // so a first track with neither reads "Track 1". A row is marked when its list
            // position equals selectedAudioIndex, so a value outside the list marks none.
            audioTracks.forEachIndexed { index, track ->
                TrackOptionRow(
                    title = track.name.ifBlank { track.language.orEmpty().ifBlank { "Track ${index + 1}" } },
                    isSelected = index == selectedAudioIndex.intValue,
                    focusRequester = if (index == 0) focusJob else null,
                    onClick = SelectEpisodeClick(viewModel, track, index, selectedAudioIndex, audioTrackIndex)
                )
            }
        }
    }
    if (navMode.value == "subtitle" || navMode.value.isEmpty()) {
        // The divider appears only when both sections are drawn together.
        if (navMode.value.isEmpty()) {
            HorizontalDivider(Modifier.padding(vertical = dims.sectionSpacing))
        }
        Text(
            "SUBTITLES",
            Modifier.padding(bottom = dims.smallSpacing),
            Color.White.copy(alpha = 0.3f),
            dims.labelTextSize,
            null,
            FontWeight.SemiBold,
            LocalAppFontFamily.current,
            1.5.sp
        )
        // The Off row is marked at subtitle index 0 and takes focus only in "subtitle" mode. Its
        // click action receives no track.
        TrackOptionRow(
            title = "Off",
            isSelected = selectedSubtitleIndex.intValue == 0,
            focusRequester = if (navMode.value == "subtitle" && subtitleTracks.isEmpty() || navMode.value == "subtitle") {
                focusJob
            } else null,
            onClick = ResetEpisodeClick(viewModel, selectedSubtitleIndex, audioTrackIndex)
        )
        // Even with no subtitle tracks, the Off row above stays selectable.
        if (subtitleTracks.isEmpty()) {
            Text(
                "No subtitle tracks",
                Modifier.padding(vertical = dims.smallSpacing),
                Color.White.copy(alpha = 0.3f),
                dims.hintTextSize,
                null,
                null,
                LocalAppFontFamily.current
            )
        } else {
            // Subtitle rows are numbered from 1 because index 0 is the "Off" row.
            subtitleTracks.forEachIndexed { index, track ->
                TrackOptionRow(
                    title = track.name.ifBlank { track.language.orEmpty().ifBlank { "Subtitle ${index + 1}" } },
                    isSelected = (index + 1) == selectedSubtitleIndex.intValue,
                    onClick = NextEpisodeClick(viewModel, track, index, selectedSubtitleIndex, audioTrackIndex)
                )
            }
        }
    }
}

/** One choice of the track panel; the selected one is marked and tinted. */
@Composable
internal fun TrackOptionRow(title: String, isSelected: Boolean, focusRequester: FocusRequester? = null, onClick: () -> Unit) {
    // Selected rows get a check-mark prefix and a faint white tint. The focus modifier is added
    // only when a requester is passed. Padding comes last, so the tint and the click area both
    // cover it.
    Text(
        (if (isSelected) "\u2713 " else "") + title,
        Modifier.fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .background(if (isSelected) Color.White.copy(alpha = 0.15f) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(8.dp),
        color = Color.White,
        fontFamily = LocalAppFontFamily.current,
    )
}

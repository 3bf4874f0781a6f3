/*
 * Draws the audio and subtitle lists of the track panel, showing one or both depending on the
 * category string. Each row click logs the choice and stores the picked row in the selected-audio
 * or selected-subtitle state. It also bumps the track version counter for watchers to react to.
 * Audio selection stores the list index directly. Subtitle selection keeps 0 for "Off" and stores
 * the list index plus one.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import unnamed.AdaptiveDimens
import androidx.compose.ui.focus.FocusRequester
import unnamed.LocalAppFontFamily
import unnamed.PlayerController
import unnamed.SpValue

/**
 * The state holders are shared with the caller, so selection changes made here are visible to it.
 */
internal class TrackSelectionSection(
    private val dimens: AdaptiveDimens,
    private val audioTracks: List<PlayerController.TrackInfo>,
    private val subtitleTracks: List<PlayerController.TrackInfo>,
    private val focusJob: FocusRequester?,
    private val category: androidx.compose.runtime.MutableState<String>,
    private val selectedAudio: androidx.compose.runtime.MutableIntState,
    private val viewModel: VodPlayerViewModel,
    private val trackVersion: androidx.compose.runtime.MutableIntState,
    private val selectedSubtitle: androidx.compose.runtime.MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // An empty category shows both sections, and "audio" shows only this one.
        if (category.value == "audio" || category.value.isEmpty()) {
            Text(
                text = "AUDIO",
                modifier = Modifier.padding(bottom = dimens.itemSpacing.dp),
                color = Color.White.copy(alpha = 0.3f),
                fontSize = SpValue.box(dimens.badgeFontSize),
                fontWeight = FontWeight.SemiBold,
                fontFamily = LocalAppFontFamily.current,
                letterSpacing = 1.5.sp,
            )
            if (audioTracks.isEmpty()) {
                Text(
                    text = "No audio tracks",
                    modifier = Modifier.padding(vertical = dimens.itemSpacing.dp),
                    color = Color.White.copy(alpha = 0.3f),
                    fontSize = SpValue.box(dimens.captionFontSize),
                    fontFamily = LocalAppFontFamily.current,
                )
            } else {
                // Names fall back from the track name to its language and then to a 1-based label;
                // for example, a third track with neither reads "Track 3".
                audioTracks.forEachIndexed { index, track ->
                    val trackName = track.name.ifBlank {
                        track.language.orEmpty().ifBlank { "Track ${index + 1}" }
                    }
                    // Only the first audio row receives the focus requester, so focus lands at the
                    // top of the list.
                    TrackRow(
                        name = trackName,
                        isSelected = index == selectedAudio.intValue,
                        focusJob = if (index == 0) focusJob else null,
                        onClick = {
                            viewModel.playbackLogger.logAudioSelection(track.index)
                            selectedAudio.intValue = index
                            trackVersion.intValue++
                        },
                    )
                }
            }
        }

        // Any category other than "subtitle", "audio" or empty shows neither section.
        if (category.value == "subtitle" || category.value.isEmpty()) {
            if (category.value != "audio") {
                Spacer(modifier = Modifier.height(dimens.sectionSpacing.dp))
            }
            Text(
                text = "SUBTITLES",
                modifier = Modifier.padding(bottom = dimens.itemSpacing.dp),
                color = Color.White.copy(alpha = 0.3f),
                fontSize = SpValue.box(dimens.badgeFontSize),
                fontWeight = FontWeight.SemiBold,
                fontFamily = LocalAppFontFamily.current,
                letterSpacing = 1.5.sp,
            )

            // The "Off" row takes focus only when the subtitle section is shown alone; when both
            // sections show, the first audio row holds it. Its click logs -1 in place of a player
            // track index.
            TrackRow(
                name = "Off",
                isSelected = selectedSubtitle.intValue == 0,
                focusJob = if (category.value == "subtitle" && subtitleTracks.isEmpty() || category.value == "subtitle") focusJob else null,
                onClick = {
                    viewModel.playbackLogger.logSubtitleSelection(-1)
                    selectedSubtitle.intValue = 0
                    trackVersion.intValue++
                },
            )

            if (subtitleTracks.isEmpty()) {
                Text(
                    text = "No subtitle tracks",
                    modifier = Modifier.padding(vertical = dimens.itemSpacing.dp),
                    color = Color.White.copy(alpha = 0.3f),
                    fontSize = SpValue.box(dimens.captionFontSize),
                    fontFamily = LocalAppFontFamily.current,
                )
            } else {
                // Row positions are shifted by one against the stored value, so the second
                // subtitle in the list is stored as 2. The logged value is the track's own index,
                // not the row position.
                subtitleTracks.forEachIndexed { index, track ->
                    val trackName = track.name.ifBlank {
                        track.language.orEmpty().ifBlank { "Subtitle ${index + 1}" }
                    }
                    // Subtitle rows never take focus; the "Off" row above serves as the entry
                    // point.
                    TrackRow(
                        name = trackName,
                        isSelected = index + 1 == selectedSubtitle.intValue,
                        onClick = {
                            viewModel.playbackLogger.logSubtitleSelection(track.index)
                            selectedSubtitle.intValue = index + 1
                            trackVersion.intValue++
                        },
                    )
                }
            }
        }
    }
}

/** One track of the panel: its name, marked while selected; the first row can take the panel's focus. */
@Composable
private fun TrackRow(name: String, isSelected: Boolean, focusJob: FocusRequester? = null, onClick: () -> Unit) {
    // A selected row is prefixed with a check mark and drawn full white, others at 70% alpha. The
    // focus modifier is attached only when a requester is given.
    Text(
        text = if (isSelected) "\u2713 $name" else name,
        modifier = Modifier.fillMaxWidth().then(if (focusJob != null) Modifier.focusRequester(focusJob) else Modifier)
            .clickable(onClick = onClick).padding(vertical = 6.dp),
        color = if (isSelected) Color.White else Color.White.copy(alpha = 0.7f),
        fontFamily = LocalAppFontFamily.current,
    )
}

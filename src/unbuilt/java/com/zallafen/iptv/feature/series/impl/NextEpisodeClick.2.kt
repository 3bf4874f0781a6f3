package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.layout.dwc
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import unnamed.PlayerDimens
import unnamed.PlayerTracks
import unnamed.SectionDivider
import unnamed.ac3
import unnamed.k73
import unnamed.l83
import unnamed.qd
import unnamed.rg0
import unnamed.zi0

/**
 * Shows the audio section, the subtitle section, or both when navMode is empty. Subtitle selection
 * 0 means Off.
 */
@Composable
fun TrackSelectionPanel(
    dims: PlayerDimens,
    audioTracks: List<PlayerTracks.Track>,
    subtitleTracks: List<PlayerTracks.Track>,
    focusJob: rg0,
    navMode: MutableState<String>,
    selectedAudioIndex: MutableIntState,
    viewModel: SeriesPlayerViewModel,
    audioTrackIndex: MutableIntState,
    selectedSubtitleIndex: MutableIntState
) {
    // Empty mode draws both sections, audio first.
    if (navMode.value == "audio" || navMode.value.isEmpty()) {
        k73.klgyny(
            "AUDIO",
            Modifier.padding(bottom = dims.smallSpacing),
            qd.klgyny(qd.klgyny, 0.3f),
            dims.labelTextSize,
            null,
            zi0.rd,
            ac3.lls.current,
            l83.vdb(1.5)
        )
        // With no audio tracks, a hint stands in for the option rows.
        if (audioTracks.isEmpty()) {
            k73.klgyny(
                "No audio tracks",
                Modifier.padding(vertical = dims.smallSpacing),
                qd.klgyny(qd.klgyny, 0.3f),
                dims.hintTextSize,
                null,
                null,
                ac3.lls.current
            )
        } else {
            // Title falls back from label to language to position, so a third unnamed track reads
            // "Track 3". Only the first row gets focusJob, so focus starts there.
            audioTracks.forEachIndexed { index, track ->
                TrackOptionRow(
                    title = track.label.ifBlank { track.language.ifBlank { "Track ${index + 1}" } },
                    isSelected = index == selectedAudioIndex.intValue,
                    focusRequester = if (index == 0) focusJob else null,
                    onClick = AudioTrackClick(viewModel, track, index, selectedAudioIndex, audioTrackIndex)
                )
            }
        }
    }
    if (navMode.value == "subtitle" || navMode.value.isEmpty()) {
        if (navMode.value != "audio") {
            SectionDivider(Modifier.dwc(dims.sectionSpacing))
        }
        k73.klgyny(
            "SUBTITLES",
            Modifier.padding(bottom = dims.smallSpacing),
            qd.klgyny(qd.klgyny, 0.3f),
            dims.labelTextSize,
            null,
            zi0.rd,
            ac3.lls.current,
            l83.vdb(1.5)
        )
        // Off maps to selectedSubtitleIndex 0. It takes focusJob only in subtitle mode; in
        // combined mode the first audio row keeps it.
        TrackOptionRow(
            title = "Off",
            isSelected = selectedSubtitleIndex.intValue == 0,
            focusRequester = if (navMode.value == "subtitle" && subtitleTracks.isEmpty() || navMode.value == "subtitle") {
                focusJob
            } else null,
            onClick = ResetEpisodeClick(viewModel, selectedSubtitleIndex, audioTrackIndex)
        )
        // With no subtitle tracks, Off stays selectable above the hint.
        if (subtitleTracks.isEmpty()) {
            k73.klgyny(
                "No subtitle tracks",
                Modifier.padding(vertical = dims.smallSpacing),
                qd.klgyny(qd.klgyny, 0.3f),
                dims.hintTextSize,
                null,
                null,
                ac3.lls.current
            )
        } else {
            // Subtitle rows are numbered from 1 because index 0 is the "Off" row.
            subtitleTracks.forEachIndexed { index, track ->
                TrackOptionRow(
                    title = track.label.ifBlank { track.language.ifBlank { "Subtitle ${index + 1}" } },
                    isSelected = (index + 1) == selectedSubtitleIndex.intValue,
                    onClick = SubtitleTrackClick(viewModel, track, index, selectedSubtitleIndex, audioTrackIndex)
                )
            }
        }
    }
}

/*
 * Plays one episode from position 0 through the series player view model and then hides the dialog
 * held in the shared MutableState. It takes no input and returns Unit.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Episode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EpisodePlayAction extends Lambda implements Function0 {
    public final SeriesPlayerViewModel viewModel;
    public final Episode episode;
    public final MutableState<Boolean> dialogState;

    public EpisodePlayAction(SeriesPlayerViewModel seriesPlayerViewModel, Episode episode, MutableState<Boolean> mutableState) {
        super(0);
        this.viewModel = seriesPlayerViewModel;
        this.episode = episode;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        viewModel.playEpisode(episode.getId(), 0L);
        // These are the same two steps as the confirm-key handler for an episode, for callers that
        // need an action with no arguments, such as a click.
        SeriesPlayerScreenKt.setDialogVisible(dialogState, false);
        return Unit.INSTANCE;
    }
}

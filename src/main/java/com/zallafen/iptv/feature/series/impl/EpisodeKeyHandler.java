/*
 * Handles key events for one episode in the series player screen. A fresh confirm-key press starts
 * that episode at position 0 through the view model, then hides the dialog whose visibility lives
 * in the shared MutableState.
 */
package com.zallafen.iptv.feature.series.impl;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Episode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeKeyHandler extends Lambda implements Function1 {
    public final SeriesPlayerViewModel viewModel;
    public final Episode episode;
    public final MutableState<Boolean> dialogState;

    public EpisodeKeyHandler(SeriesPlayerViewModel seriesPlayerViewModel, Episode episode, MutableState<Boolean> mutableState) {
        super(1);
        this.viewModel = seriesPlayerViewModel;
        this.episode = episode;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke(Object o) {
        // The Compose key event wraps the Android one, so the key code, action and repeat count
        // are read from the native event.
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(event, "event");
        // Starts the episode from the beginning on a fresh DPAD center or Enter press.
        if ((event.getKeyCode() == 23 || event.getKeyCode() == 66) && event.getAction() == 0 && event.getRepeatCount() == 0) {
            viewModel.playEpisode(this.episode.getId(), 0L);
            SeriesPlayerScreenKt.setDialogVisible(dialogState, false);
            // Returning true consumes the press. Other keys, key-up events and held-down repeats
            // return false and pass on.
            return true;
        }
        return false;
    }
}

/*
 * Handles a click on a stream row of the list variant: it passes the row index to
 * LiveScreen.setIntState with the selected-list-index state, passes false for the visible flag and
 * the dialog flag through LiveScreen helpers, and asks the view model to play the captured stream.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

public final class ListStreamClickAction extends Lambda implements Function0 {
    public final int $index;
    public final MutableState<Integer> $selectedListIndex;
    public final LiveViewModel $viewModel;
    public final MutableState<Boolean> $visibleFlag;
    public final LiveStream $stream;
    public final MutableState<Boolean> $dialogFlag;

    /**
     * The stream is captured at construction, so the played id stays fixed to this row's stream.
     */
    public ListStreamClickAction(int index, LiveViewModel viewModel, LiveStream stream, MutableState<Integer> selectedListIndex, MutableState<Boolean> visibleFlag, MutableState<Boolean> dialogFlag) {
        super(0);
        this.$index = index;
        this.$viewModel = viewModel;
        this.$stream = stream;
        this.$selectedListIndex = selectedListIndex;
        this.$visibleFlag = visibleFlag;
        this.$dialogFlag = dialogFlag;
    }

    @Override
    public final Object invoke() {
        LiveScreen.setIntState(this.$index, this.$selectedListIndex);
        LiveScreen.setBooleanState(this.$visibleFlag, false);
        this.$viewModel.playChannel(this.$stream.getId());
        LiveScreen.setFlagState(this.$dialogFlag, false);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a click on a guide channel row: it marks the row's index as selected, asks the view
 * model to play the captured stream, hides the menu and dialog, and clears the search query both
 * in the screen state and in the view model.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StreamItemClickAction extends Lambda implements Function0 {
    public final int $index;
    public final MutableState<Integer> $selectedIndex;
    public final LiveViewModel $viewModel;
    public final MutableState<Boolean> $menuVisible;
    public final LiveStream $stream;
    public final MutableState<String> $searchQuery;
    public final MutableState<Boolean> $dialogVisible;

    @Override
    public final Object invoke() {
        this.$selectedIndex.setValue(Integer.valueOf(this.$index));
        // The id comes from the stream captured when the action was built, not from a fresh lookup
        // by index.
        this.$viewModel.playChannel(this.$stream.getId());
        this.$menuVisible.setValue(false);
        // Both copies of the query are emptied, so the screen field and the view model hold the
        // same empty text.
        this.$searchQuery.setValue("");
        this.$viewModel.setSearchQuery("");
        this.$dialogVisible.setValue(false);
        return Unit.INSTANCE;
    }

    public StreamItemClickAction(int index, LiveViewModel viewModel, LiveStream stream, MutableState<Integer> selectedIndex, MutableState<Boolean> menuVisible, MutableState<String> searchQuery, MutableState<Boolean> dialogVisible) {
        super(0);
        this.$index = index;
        this.$viewModel = viewModel;
        this.$stream = stream;
        this.$selectedIndex = selectedIndex;
        this.$menuVisible = menuVisible;
        this.$searchQuery = searchQuery;
        this.$dialogVisible = dialogVisible;
    }
}

/*
 * Passes the id of the stream captured at construction to the view model's toggleFavorite each
 * time the action runs, so the target stream cannot change after the row builds it.
 */
package com.zallafen.iptv.feature.live.impl;

import com.zallafen.iptv.core.model.LiveStream;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

public final class ListToggleFavoriteAction extends Lambda implements Function0 {
    public final LiveStream $stream;
    public final LiveViewModel $viewModel;

    public ListToggleFavoriteAction(LiveViewModel viewModel, LiveStream stream) {
        super(0);
        this.$viewModel = viewModel;
        this.$stream = stream;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.toggleFavorite(this.$stream.getId());
        return Unit.INSTANCE;
    }
}

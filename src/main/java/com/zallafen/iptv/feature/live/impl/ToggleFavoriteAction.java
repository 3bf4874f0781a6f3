/*
 * Passes the captured stream's id to the view model's toggleFavorite each time it runs; the stream
 * is fixed when the action is built, so later list changes do not redirect it.
 */
package com.zallafen.iptv.feature.live.impl;

import com.zallafen.iptv.core.model.LiveStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToggleFavoriteAction extends Lambda implements Function0 {
    public final LiveStream $stream;
    public final LiveViewModel $viewModel;

    public ToggleFavoriteAction(LiveViewModel viewModel, LiveStream stream) {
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

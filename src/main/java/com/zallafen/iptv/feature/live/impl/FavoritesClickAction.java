/*
 * Runs when the Favorites guide row is clicked: it selects tab 0, raises the favorites flag, and
 * then hands the whole set of screen state holders to LiveScreenKt.onCategoryClick with a trailing
 * 0. The instance only carries captured references, and every field is shared with the composable
 * that built it, so writes here are seen by all readers of the same states.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FavoritesClickAction extends Lambda implements Function0 {
    public final MutableState<String> $errorText;
    public final MutableState<Boolean> $favoritesFlag;
    public final MutableState<Boolean> $hasMore;
    public final MutableState<Boolean> $isLoading;
    public final MutableState<String> $lastSearch;
    public final Function1<String, Unit> $onCategoryChange;
    public final FocusRequester $onPlay;
    public final MutableState<Integer> $selectedTab;
    public final MutableState<Integer> $streamCount;
    public final MutableState<List<LiveStream>> $streams;
    public final CoroutineScope $scope;
    public final MutableState<Integer> $expandedCount;
    public final MutableState<String> $searchQuery;
    public final MutableState<String> $statusText;
    public final LiveState.Success $success;

    public FavoritesClickAction(MutableState<Integer> selectedTab, MutableState<Boolean> favoritesFlag, Function1<? super String, Unit> onCategoryChange, LiveState.Success success, MutableState<String> lastSearch, CoroutineScope scope, MutableState<Integer> expandedCount, MutableState<Integer> streamCount, MutableState<List<LiveStream>> streams, MutableState<String> searchQuery, FocusRequester onPlay, MutableState<Boolean> isLoading, MutableState<String> errorText, MutableState<String> statusText, MutableState<Boolean> hasMore) {
        super(0);
        this.$selectedTab = selectedTab;
        this.$favoritesFlag = favoritesFlag;
        // The cast narrows the wildcard parameter type; the same function object is stored and
        // later forwarded unchanged.
        this.$onCategoryChange = (Function1<String, Unit>) onCategoryChange;
        this.$success = success;
        this.$lastSearch = lastSearch;
        this.$scope = scope;
        this.$expandedCount = expandedCount;
        this.$streamCount = streamCount;
        this.$streams = streams;
        this.$searchQuery = searchQuery;
        this.$onPlay = onPlay;
        this.$isLoading = isLoading;
        this.$errorText = errorText;
        this.$statusText = statusText;
        this.$hasMore = hasMore;
    }

    @Override
    public final Object invoke() {
        // Tab and flag are written before onCategoryClick runs, so that call, which receives the
        // same favoritesFlag state, already sees true; tab value 0 is what FavoritesMatchPredicate
        // treats as the Favorites row being selected.
        this.$selectedTab.setValue(0);
        this.$favoritesFlag.setValue(true);
        LiveScreenKt.onCategoryClick(this.$onCategoryChange, this.$success, this.$lastSearch, this.$scope, this.$expandedCount, this.$streamCount, this.$streams, this.$searchQuery, this.$favoritesFlag, this.$onPlay, this.$isLoading, this.$errorText, this.$statusText, this.$hasMore, 0);
        // Returns Unit, the no-result value a Function0 click handler hands back.
        return Unit.INSTANCE;
    }
}

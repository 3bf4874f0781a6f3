/*
 * Click handler for one category row: it marks that row as focused, expands the guide, then passes
 * the shared screen state together with the row's one-based position to
 * LiveScreenKt.onCategoryClick. The focus and expansion writes happen before the delegated call,
 * so anything that call reads from focusIndex and isExpanded already reflects the clicked row.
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

public final class SelectCategoryAction extends Lambda implements Function0 {
    public final MutableState<Boolean> $adultUnlocked;
    public final int $index;
    public final MutableState<String> $categorySearch;
    public final MutableState<Integer> $focusIndex;
    public final MutableState<Integer> $lastIndex;
    public final Function1<String, Unit> $onCategorySelected;
    public final LiveState.Success $state;
    public final MutableState<Integer> $selectedIndex;
    public final MutableState<String> $selectedCategoryId;
    public final MutableState<List<LiveStream>> $streams;
    public final MutableState<Boolean> $favoritesOnly;
    public final CoroutineScope $scope;
    public final FocusRequester $callbacks;
    public final MutableState<Boolean> $isExpanded;
    public final MutableState<String> $searchQuery;
    public final MutableState<String> $streamsQuery;

    /**
     * Positional states sharing a type: state is focusIndex, state2 isExpanded, state3
     * selectedCategoryId, state4 selectedIndex, state5 lastIndex, state6 streams, state7
     * streamsQuery, rg callbacks, state8 adultUnlocked, state9 searchQuery, state10
     * categorySearch, state11 favoritesOnly.
     */
    public SelectCategoryAction(int i, MutableState<Integer> state, MutableState<Boolean> state2, Function1<? super String, Unit> function1, LiveState.Success success, MutableState<String> state3, CoroutineScope coroutineScope, MutableState<Integer> state4, MutableState<Integer> state5, MutableState<List<LiveStream>> state6, MutableState<String> state7, FocusRequester rg, MutableState<Boolean> state8, MutableState<String> state9, MutableState<String> state10, MutableState<Boolean> state11) {
        super(0);
        this.$index = i;
        this.$focusIndex = state;
        this.$isExpanded = state2;
        this.$onCategorySelected = (Function1<String, Unit>) function1;
        this.$state = success;
        this.$selectedCategoryId = state3;
        this.$scope = coroutineScope;
        this.$selectedIndex = state4;
        this.$lastIndex = state5;
        this.$streams = state6;
        this.$streamsQuery = state7;
        this.$callbacks = rg;
        this.$adultUnlocked = state8;
        this.$searchQuery = state9;
        this.$categorySearch = state10;
        this.$favoritesOnly = state11;
    }

    @Override
    public final Object invoke() {
        // One-based to match IsSelectedProvider: the row at index 2 sets focusIndex to 3, which
        // makes that same row report selected.
        int position = this.$index + 1;
        this.$focusIndex.setValue(position);
        this.$isExpanded.setValue(true);
        // Receives the position explicitly as well as the isExpanded state just set to true.
        LiveScreenKt.onCategoryClick(this.$onCategorySelected, this.$state, this.$selectedCategoryId, this.$scope, this.$selectedIndex, this.$lastIndex, this.$streams, this.$streamsQuery, this.$isExpanded, this.$callbacks,
                this.$adultUnlocked, this.$searchQuery, this.$categorySearch, this.$favoritesOnly, position);
        return Unit.INSTANCE;
    }
}

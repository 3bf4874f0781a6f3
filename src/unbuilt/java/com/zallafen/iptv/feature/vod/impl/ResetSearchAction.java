/*
 * A zero-argument callback that first stores $page as the current page in $pageState, then hands
 * all the other captured state to VodEntryActions.selectEntry along with $page and false. Because
 * of that order, anything selectEntry reads from $pageState already holds the new page. The
 * constructor only copies its arguments into fields, and invoke always returns Unit.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import unnamed.FocusJob;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Lambda;
import unnamed.SeriesGridState;
import unnamed.Unit;
import unnamed.VodEntry;

/**
 * Captures sixteen values from the calling screen. None of them change after construction.
 */
public final class ResetSearchAction extends Lambda implements Function0 {
    public final int $page;
    public final MutableIntState $pageState;
    public final List<VodEntry> $items;
    public final Function0<Unit> $onRefresh;
    public final Function1<String, Unit> $onQueryChange;
    public final MutableState<String> $queryState;
    public final MutableState<Boolean> $loadingState;
    public final MutableState<String> $categoryState;
    public final MutableState<String> $highlightState;
    public final MutableState<String> $selectedState;
    public final MutableState<Boolean> $syncingState;
    public final CoroutineScope $scope;
    public final SeriesGridState $listState;
    public final MutableIntState $focusIndexState;
    public final FocusJob $onSelect;
    public final FocusJob $onDismiss;

    public ResetSearchAction(int $page, MutableIntState $pageState, List<VodEntry> $items,
            Function0<Unit> $onRefresh, Function1<? super String, Unit> $onQueryChange,
            MutableState<String> $queryState, MutableState<Boolean> $loadingState,
            MutableState<String> $categoryState, MutableState<String> $highlightState,
            MutableState<String> $selectedState, MutableState<Boolean> $syncingState, CoroutineScope $scope,
            SeriesGridState $listState, MutableIntState $focusIndexState, FocusJob $onSelect,
            FocusJob $onDismiss) {
        super(0);
        this.$page = $page;
        this.$pageState = $pageState;
        this.$items = $items;
        this.$onRefresh = $onRefresh;
        // The cast narrows the ? super String parameter to the field's type. It is an unchecked
        // generic cast, so nothing is checked at run time.
        this.$onQueryChange = (Function1<String, Unit>) $onQueryChange;
        this.$queryState = $queryState;
        this.$loadingState = $loadingState;
        this.$categoryState = $categoryState;
        this.$highlightState = $highlightState;
        this.$selectedState = $selectedState;
        this.$syncingState = $syncingState;
        this.$scope = $scope;
        this.$listState = $listState;
        this.$focusIndexState = $focusIndexState;
        this.$onSelect = $onSelect;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object invoke() {
        $pageState.setIntValue($page);
        // The argument order differs from the field order: $page moves near the end, followed by
        // the constant false.
        VodEntryActions.selectEntry($items, $onRefresh, $onQueryChange, $queryState, $loadingState, $categoryState,
                $highlightState, $selectedState, $syncingState, $scope, $listState, $focusIndexState, $onSelect,
                $onDismiss, $page, false);
        return Unit.INSTANCE;
    }
}

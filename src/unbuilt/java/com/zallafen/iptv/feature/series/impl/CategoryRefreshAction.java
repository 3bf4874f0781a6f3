/*
 * Zero-argument click callback for one entry in a category list. It first records the entry's
 * position as the selected index, then passes that position, together with all the captured screen
 * state, to SeriesScreenKt.handleSeriesItemAction. The object holds only references to state owned
 * by the enclosing screen, so every write made through it is seen by that screen.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import unnamed.SeriesEntry;
import unnamed.bm0;
import unnamed.dm0;
import unnamed.h21;
import unnamed.j51;
import unnamed.nd3;
import unnamed.rg0;

public final class CategoryRefreshAction extends h21 implements bm0 {
    /**
     * Position of the entry this callback belongs to; it is both stored in selectedIndex and
     * passed to the handler.
     */
    public final int $index;
    public final rg0 $itemToFocus;
    public final rg0 $listFocusRequester;
    public final j51 $lod;
    /**
     * Fields ending in delegate are MutableState holders shared with the screen, passed by
     * reference so the handler reads and writes the screen's live values.
     */
    public final MutableState<String> $loadingLod$delegate;
    public final List<SeriesEntry> $lodLevels;
    public final MutableState<String> $loadingType$delegate;
    public final dm0<String, nd3> $onCategorySelected;
    public final bm0<nd3> $onRefreshContent;
    public final MutableState<String> $query$delegate;
    public final CoroutineScope $scope;
    public final MutableIntState $selectedIndex;
    public final MutableState<String> $selectedIds$delegate;
    public final MutableState<Boolean> $seriesLodOverride$delegate;
    public final MutableIntState $sortType;
    public final MutableState<Boolean> $sortedSeries$delegate;

    public CategoryRefreshAction(int index, MutableIntState selectedIndex, List<SeriesEntry> lodLevels,
            bm0<nd3> onRefreshContent, dm0<? super String, nd3> onCategorySelected,
            MutableState<String> selectedIds, MutableState<Boolean> seriesLodOverride,
            MutableState<String> loadingLod, MutableState<String> loadingType, MutableState<String> query,
            MutableState<Boolean> sortedSeries, CoroutineScope scope, j51 lod, MutableIntState sortType,
            rg0 listFocusRequester, rg0 itemToFocus) {
        super(0);
        this.$index = index;
        this.$selectedIndex = selectedIndex;
        this.$lodLevels = lodLevels;
        this.$onRefreshContent = onRefreshContent;
        this.$onCategorySelected = (dm0<String, nd3>) onCategorySelected;
        this.$selectedIds$delegate = selectedIds;
        this.$seriesLodOverride$delegate = seriesLodOverride;
        this.$loadingLod$delegate = loadingLod;
        this.$loadingType$delegate = loadingType;
        this.$query$delegate = query;
        this.$sortedSeries$delegate = sortedSeries;
        this.$scope = scope;
        this.$lod = lod;
        this.$sortType = sortType;
        this.$listFocusRequester = listFocusRequester;
        this.$itemToFocus = itemToFocus;
    }

    @Override
    public final Object invoke() {
        // The selection is written first, so it is already set when the handler is called.
        this.$selectedIndex.setIntValue(this.$index);
        // Every captured value is passed through unchanged, in a different order from the
        // constructor, with the entry position second to last and a constant false last.
        SeriesScreenKt.handleSeriesItemAction(this.$lodLevels, this.$onRefreshContent, this.$onCategorySelected, this.$selectedIds$delegate, this.$seriesLodOverride$delegate, this.$loadingLod$delegate, this.$loadingType$delegate, this.$query$delegate, this.$sortedSeries$delegate, this.$scope, this.$lod, this.$sortType, this.$listFocusRequester, this.$itemToFocus, this.$index, false);
        return nd3.ulov;
    }
}

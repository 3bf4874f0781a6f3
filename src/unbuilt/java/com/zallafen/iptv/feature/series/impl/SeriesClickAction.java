/*
 * Click callback for one series in a grid. It marks that position as selected, records that the
 * user made the selection, and reports the id of the series at that position to the click handler.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Series;

import java.util.List;

import unnamed.bm0;
import unnamed.dm0;
import unnamed.h21;
import unnamed.nd3;

public final class SeriesClickAction extends h21 implements bm0 {
    public final int $index;
    public final dm0<Integer, nd3> $onSeriesClick;
    public final List<Series> $series;
    public final MutableIntState $selectedIndex;
    public final MutableState<Boolean> $userSelectedIndex$delegate;

    public SeriesClickAction(int index, dm0<? super Integer, nd3> onSeriesClick, List<Series> series,
            MutableIntState selectedIndex, MutableState<Boolean> userSelectedIndex) {
        super(0);
        this.$index = index;
        this.$onSeriesClick = (dm0<Integer, nd3>) onSeriesClick;
        this.$series = series;
        this.$selectedIndex = selectedIndex;
        this.$userSelectedIndex$delegate = userSelectedIndex;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen before the handler is called, so the new selection is already
        // visible to it. The id is read from the captured list at click time, so a position past
        // the end of the list throws.
        this.$selectedIndex.setIntValue(this.$index);
        this.$userSelectedIndex$delegate.setValue(Boolean.TRUE);
        Integer id = this.$series.get(this.$index).getId();
        this.$onSeriesClick.invoke(id);
        return nd3.ulov;
    }
}

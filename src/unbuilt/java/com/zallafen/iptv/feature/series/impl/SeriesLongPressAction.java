/*
 * Long-press callback for one series. It records the position in the selected-series index state,
 * then passes the Series object at that position to the long-press handler.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import com.zallafen.iptv.core.model.Series;

import java.util.List;

import unnamed.bm0;
import unnamed.dm0;
import unnamed.h21;
import unnamed.nd3;

public final class SeriesLongPressAction extends h21 implements bm0 {
    public final int $index;
    public final dm0<Series, nd3> $onSeriesLongPress;
    public final List<Series> $series;
    public final MutableIntState $selectedSeriesIndex;

    public SeriesLongPressAction(int index, dm0<? super Series, nd3> onSeriesLongPress, List<Series> series,
            MutableIntState selectedSeriesIndex) {
        super(0);
        this.$index = index;
        this.$onSeriesLongPress = (dm0<Series, nd3>) onSeriesLongPress;
        this.$series = series;
        this.$selectedSeriesIndex = selectedSeriesIndex;
    }

    @Override
    public final Object invoke() {
        // The index is written before the handler runs. Unlike a click, this passes the whole
        // Series rather than its id and does not touch the user-selected flag.
        this.$selectedSeriesIndex.setIntValue(this.$index);
        this.$onSeriesLongPress.invoke(this.$series.get(this.$index));
        return nd3.ulov;
    }
}

/*
 * Two-argument function that maps a Series to its id boxed as an Integer, ignoring the index
 * argument, and is shared as ID_SELECTOR.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Series;

import unnamed.h21;
import unnamed.oz0;
import unnamed.rm0;

public final class SeriesIdSelector extends h21 implements rm0 {
    public static final SeriesIdSelector ID_SELECTOR = new SeriesIdSelector(2);

    public SeriesIdSelector(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object index, Object item) {
        ((Number) index).intValue();
        // The cast throws if the item is not a Series.
        Series series = (Series) item;
        oz0.lls(series, "item");
        return Integer.valueOf(series.getId());
    }
}

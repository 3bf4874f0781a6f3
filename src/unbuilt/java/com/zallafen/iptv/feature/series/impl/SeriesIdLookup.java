/*
 * Maps a list position to the id of the series at that position in the captured list; a position
 * past the end of the list throws.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Series;

import java.util.List;

import unnamed.dm0;
import unnamed.h21;

public final class SeriesIdLookup extends h21 implements dm0 {
    public final List<Series> $series;

    public SeriesIdLookup(List<Series> series) {
        super(1);
        this.$series = series;
    }

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        return this.$series.get(index).getId();
    }
}

/*
 * Zero-argument callback bound to one Series that reports that series' id to the captured handler
 * each time it runs; the id is read from the Series at call time.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Series;

import unnamed.bm0;
import unnamed.dm0;
import unnamed.h21;
import unnamed.nd3;

public final class SeriesSelectAction extends h21 implements bm0 {
    public final dm0<Integer, nd3> $onIdSelected;
    public final Series $series;

    public SeriesSelectAction(dm0<? super Integer, nd3> onIdSelected, Series series) {
        super(0);
        this.$onIdSelected = (dm0<Integer, nd3>) onIdSelected;
        this.$series = series;
    }

    @Override
    public final Object invoke() {
        Integer id = this.$series.getId();
        this.$onIdSelected.invoke(id);
        return nd3.ulov;
    }
}

package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import unnamed.bm0;
import unnamed.h21;
import unnamed.nd3;

/**
 * Deferred action that writes the index captured at construction into the shared index state.
 */
public final class SetSelectedIndexAction extends h21 implements bm0 {
    public final int $newIndex;
    public final MutableIntState $index;

    public SetSelectedIndexAction(MutableIntState index, int newIndex) {
        super(0);
        this.$newIndex = newIndex;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        // Reads the shared default index; the value itself is not used here.
        int defaultIndex = SeriesScreenDefaults.DefaultIndex;
        this.$index.setIntValue(this.$newIndex);
        return nd3.ulov;
    }
}

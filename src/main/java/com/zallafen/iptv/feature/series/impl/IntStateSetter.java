package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import unnamed.bm0;
import unnamed.h21;
import unnamed.nd3;

/**
 * Callback that stores s into the active-season state. Calling it again with the same s leaves the
 * state unchanged.
 */
public final class IntStateSetter extends h21 implements bm0 {
    public final MutableIntState $activeSeason$delegate;
    public final int $s;

    public IntStateSetter(MutableIntState mutableIntState, int i) {
        super(0);
        this.$s = i;
        this.$activeSeason$delegate = mutableIntState;
    }

    @Override
    public final Object invoke() {
        this.$activeSeason$delegate.setIntValue(this.$s);
        return nd3.ulov;
    }
}

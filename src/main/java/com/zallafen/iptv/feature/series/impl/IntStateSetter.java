/*
 * A zero-argument callback that, each time it runs, stores the captured int $s into the captured
 * MutableIntState and returns Unit.INSTANCE; running it again just writes the same value.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IntStateSetter extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}

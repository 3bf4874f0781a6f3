/*
 * Zero-argument callback that writes an index, fixed at construction, into a shared Compose
 * MutableIntState. Composables that read that state recompose when the value changes.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetSelectedIndexAction extends Lambda implements Function0 {
    public final int $newIndex;
    public final MutableIntState $index;

    public SetSelectedIndexAction(MutableIntState index, int newIndex) {
        super(0);
        this.$newIndex = newIndex;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        this.$index.setIntValue(this.$newIndex);
        return Unit.INSTANCE;
    }
}

/*
 * Tells whether a list row is the selected one by comparing its fixed index with the
 * selected-index state on each call; with index 3 and state 3 it returns true.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsSelectedPredicate extends Lambda implements Function0 {
    public final int $index;
    public final MutableState<Integer> $selectedIndex;

    public IsSelectedPredicate(int index, MutableState<Integer> selectedIndex) {
        super(0);
        this.$index = index;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$index == this.$selectedIndex.getValue());
    }
}

/*
 * Reports whether a list row is the selected one by comparing its fixed index with the value
 * LiveScreen.unboxIntState reads from the selected-list-index state, checked anew at each call.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import unnamed.Function0;
import unnamed.Lambda;

public final class ListSelectedPredicate extends Lambda implements Function0 {
    public final int $index;
    public final MutableState<Integer> $selectedListIndex;

    public ListSelectedPredicate(int index, MutableState<Integer> selectedListIndex) {
        super(0);
        this.$index = index;
        this.$selectedListIndex = selectedListIndex;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$index == LiveScreen.unboxIntState(this.$selectedListIndex));
    }
}

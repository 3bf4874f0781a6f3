/*
 * Decides on each call whether one guide row counts as selected.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IsSelectedProvider extends Lambda implements Function0 {
    public final Category $item;
    public final String $highlightedId;
    public final MutableState<Integer> $focusIndex;
    public final int $index;

    @Override
    public final Object invoke() {
        boolean selected = false;
        // A non-negative focusIndex wins: the row is selected only when focusIndex equals its
        // one-based position, so index 4 needs 5 and 0 matches no row; a negative focusIndex falls
        // back to comparing the item id with highlightedId.
        if (this.$focusIndex.getValue() >= 0) {
            if (this.$focusIndex.getValue() == this.$index + 1) selected = true;
        } else {
            selected = Intrinsics.areEqual(this.$item.getId(), this.$highlightedId);
        }
        return selected;
    }

    public IsSelectedProvider(int i, Category category, String str, MutableState<Integer> state) {
        super(0);
        this.$index = i;
        this.$item = category;
        this.$highlightedId = str;
        this.$focusIndex = state;
    }
}

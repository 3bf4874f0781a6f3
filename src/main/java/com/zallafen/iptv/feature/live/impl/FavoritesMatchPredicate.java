/*
 * Decides whether the Favorites row counts as selected by reading the tab state at each call.
 * Example: tab 0 gives true, tab 2 gives false, and tab -1 gives true only when the captured
 * category equals "favorites".
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesMatchPredicate extends Lambda implements Function0 {
    public final String $category;
    public final MutableState<Integer> $selectedTab;

    public FavoritesMatchPredicate(MutableState selectedTab, String category) {
        super(0);
        this.$category = category;
        this.$selectedTab = selectedTab;
    }

    @Override
    public final Object invoke() {
        // A negative tab index means no tab is chosen, so the category key decides.
        return this.$selectedTab.getValue() >= 0 ? this.$selectedTab.getValue() == 0 : Intrinsics.areEqual(this.$category, "favorites");
    }
}

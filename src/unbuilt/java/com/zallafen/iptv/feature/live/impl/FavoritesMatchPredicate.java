package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

/**
 * Decides whether Favorites is shown as selected. When a tab is set, only tab 0 counts. Otherwise
 * only the category key "favorites" matches.
 */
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
        return LiveScreen.unboxFavoritesIndex(this.$selectedTab) >= 0 ? LiveScreen.unboxFavoritesIndex(this.$selectedTab) == 0 : Intrinsics.areEqual(this.$category, "favorites");
    }
}

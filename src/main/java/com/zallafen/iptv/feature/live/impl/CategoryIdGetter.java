/*
 * Maps a category index to that category's id in the captured Success snapshot; an index outside
 * the list makes List.get throw.
 */
package com.zallafen.iptv.feature.live.impl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryIdGetter extends Lambda implements Function1 {
    public final LiveState.Success $state;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        return this.$state.getCategories().get(intValue).getId();
    }

    public CategoryIdGetter(LiveState.Success success) {
        super(1);
        this.$state = success;
    }
}

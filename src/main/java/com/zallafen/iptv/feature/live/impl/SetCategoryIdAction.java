/*
 * When invoked, records a category as pending by writing its id into the shared pendingCategoryId
 * state.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetCategoryIdAction extends Lambda implements Function0 {
    public final boolean $isAdult;
    public final Category $item;
    public final MutableState<String> $pendingCategoryId;

    @Override
    public final Object invoke() {
        // Adult categories are ignored, so for them pendingCategoryId keeps whatever value it
        // already had.
        if (!this.$isAdult) {
            String id = this.$item.getId();
            this.$pendingCategoryId.setValue(id);
        }
        return Unit.INSTANCE;
    }

    public SetCategoryIdAction(boolean z, Category category, MutableState<String> state) {
        super(0);
        this.$isAdult = z;
        this.$item = category;
        this.$pendingCategoryId = state;
    }
}

/*
 * Selection handler for a category entry. It stores the entry's id in the shared selectedCategory
 * state only when the type is "cat" and the id is non-null and not one of the three listed ids;
 * any other entry leaves the state unchanged.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.MutableState;

import unnamed.CollectionsKt;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.Unit;
import unnamed.VodEntry;

public final class CategorySelectAction extends LambdaBase implements Function0 {
    public final VodEntry $category;
    public final MutableState<String> $selectedCategory$delegate;

    public CategorySelectAction(VodEntry category, MutableState<String> selectedCategory) {
        super(0);
        this.$category = category;
        this.$selectedCategory$delegate = selectedCategory;
    }

    @Override
    public final Object invoke() {
        VodEntry category = this.$category;
        if (Intrinsics.areEqual(category.type, "cat")) {
            String id = category.id;
            // Built-in lists are not stored as the selected category.
            if (id != null && !CollectionsKt.listOf(new String[]{"favorites", "recently", "latest"}).contains(id)) {
                // For example, id "12" is stored, while "favorites" is ignored and the previous
                // selection stays.
                this.$selectedCategory$delegate.setValue(id);
            }
        }
        return Unit.INSTANCE;
    }
}

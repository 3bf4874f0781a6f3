/*
 * Zero-argument callback that may store a category entry's id in the shared selected-category
 * state. The write happens only when oz0.ulov accepts the entry's type together with "cat", the id
 * is non-null, and the id is not one of the listed built-in names.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableState;

import unnamed.SeriesEntry;
import unnamed.bm0;
import unnamed.h21;
import unnamed.i70;
import unnamed.nd3;
import unnamed.oz0;

public final class CategorySelectionAction extends h21 implements bm0 {
    public final SeriesEntry $category;
    public final MutableState<String> $selectedCategory;

    public CategorySelectionAction(SeriesEntry category, MutableState<String> selectedCategory) {
        super(0);
        this.$category = category;
        this.$selectedCategory = selectedCategory;
    }

    @Override
    public final Object invoke() {
        SeriesEntry seriesEntry = this.$category;
        if (oz0.ulov(seriesEntry.type, "cat")) {
            String id = seriesEntry.id;
            // Built-in pseudo categories are not remembered as the selected category.
            if (id != null && !i70.ptrflnk(new String[]{"favorites", "recently", "latest"}).contains(id)) {
                // Entries that fail any check leave the previous selection unchanged.
                this.$selectedCategory.setValue(id);
            }
        }
        return nd3.ulov;
    }
}

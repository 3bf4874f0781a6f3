/*
 * Zero-argument callback that hands a category id, fixed at construction, to a category-selection
 * handler and returns Unit.
 */
package com.zallafen.iptv.feature.series.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CategorySelectAction extends Lambda implements Function0 {
    public final String $categoryId;
    public final Function1<String, Unit> $onCategorySelected;

    public CategorySelectAction(String categoryId, Function1 onCategorySelected) {
        super(0);
        this.$onCategorySelected = onCategorySelected;
        this.$categoryId = categoryId;
    }

    @Override
    public final Object invoke() {
        // The same captured id is passed on every invocation, so each click on this entry reports
        // the same category.
        this.$onCategorySelected.invoke(this.$categoryId);
        return Unit.INSTANCE;
    }
}

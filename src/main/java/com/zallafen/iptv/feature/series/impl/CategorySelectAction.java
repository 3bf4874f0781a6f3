package com.zallafen.iptv.feature.series.impl;

import unnamed.bm0;
import unnamed.dm0;
import unnamed.h21;
import unnamed.nd3;

/**
 * Deferred callback that passes the category id captured at construction to the selection handler
 * when run.
 */
public final class CategorySelectAction extends h21 implements bm0 {
    public final String $categoryId;
    public final dm0<String, nd3> $onCategorySelected;

    public CategorySelectAction(String categoryId, dm0 onCategorySelected) {
        super(0);
        this.$onCategorySelected = onCategorySelected;
        this.$categoryId = categoryId;
    }

    @Override
    public final Object invoke() {
        this.$onCategorySelected.invoke(this.$categoryId);
        return nd3.ulov;
    }
}

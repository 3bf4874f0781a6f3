/*
 * Two-argument function that turns a series entry into a string key made from its name and
 * category. It is exposed as the shared KEY_BUILDER instance and declares no fields of its own.
 */
package com.zallafen.iptv.feature.series.impl;

import unnamed.SeriesEntry;
import unnamed.StringJoins;
import unnamed.h21;
import unnamed.oz0;
import unnamed.rm0;

public final class SearchCacheKeyBuilder extends h21 implements rm0 {
    public static final SearchCacheKeyBuilder KEY_BUILDER = new SearchCacheKeyBuilder(2);

    public SearchCacheKeyBuilder(int i) {
        super(i);
    }

    // Builds "<name>_<category>", using "search" when the entry has no category.
    @Override
    public final Object invoke(Object index, Object entry) {
        ((Number) index).intValue();
        // Only the entry shapes the key; the index above is unboxed but otherwise unused.
        SeriesEntry seriesEntry = (SeriesEntry) entry;
        String obj;
        oz0.lls(seriesEntry, "e");
        String str = seriesEntry.category;
        // Example: name "Lost" with category "drama" gives "Lost_drama", and with a null category
        // it gives "Lost_search".
        if (str == null) {
            obj = "search";
        } else {
            obj = str;
        }
        return StringJoins.join(new StringBuilder(), seriesEntry.name, "_", obj);
    }
}

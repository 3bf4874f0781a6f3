/*
 * A two-argument key function that ignores its first argument and keys a VodEntry by its id plus a
 * suffix. It passes the id, an underscore and the suffix to KeyJoiner.join. A null categoryId
 * gives the suffix search, and category 7 gives the suffix 7.
 */
package com.zallafen.iptv.feature.vod.impl;

import unnamed.Function2;
import unnamed.KeyJoiner;
import unnamed.Lambda;
import unnamed.VodEntry;

public final class StreamKeyBuilder extends Lambda implements Function2 {
    public static final StreamKeyBuilder INSTANCE = new StreamKeyBuilder(2);

    @Override
    public final Object invoke(Object p0, Object e) {
        VodEntry entry = (VodEntry) e;
        String categoryId = entry.categoryId;
        // Entries without a category come from search results.
        String suffix = categoryId == null ? "search" : categoryId;
        return KeyJoiner.join(new StringBuilder(), entry.id, "_", suffix);
    }

    public StreamKeyBuilder(int arity) {
        super(arity);
    }
}

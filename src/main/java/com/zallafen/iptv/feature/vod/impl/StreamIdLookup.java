/*
 * Turns a list position into the id of the VodStream at that position in the captured $streams
 * list. invoke unboxes the index first. An index outside the list makes get throw. Example: index
 * 0 gives the first stream's id.
 */
package com.zallafen.iptv.feature.vod.impl;

import com.zallafen.iptv.core.model.VodStream;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StreamIdLookup extends Lambda implements Function1 {
    public final List<VodStream> $streams;

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        return $streams.get(index).getId();
    }

    public StreamIdLookup(List<VodStream> $streams) {
        super(1);
        this.$streams = $streams;
    }
}

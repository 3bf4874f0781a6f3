/*
 * Maps a position in the captured stream list to that stream's id. The argument arrives as an
 * Object and is read through Number.intValue, so any boxed numeric type is accepted.
 */
package com.zallafen.iptv.feature.vod.impl;

import com.zallafen.iptv.core.model.VodStream;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StreamIdMapper extends Lambda implements Function1 {
    public final List<VodStream> $streams;

    public StreamIdMapper(List<VodStream> streams) {
        super(1);
        this.$streams = streams;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        return this.$streams.get(position).getId();
    }
}

/*
 * Maps a list position to the id of the stream at that position in the captured guide snapshot;
 * the position must lie within the snapshot's streams list.
 */
package com.zallafen.iptv.feature.live.impl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StreamIdAt extends Lambda implements Function1 {
    public final LiveState.Success $guide;

    public StreamIdAt(LiveState.Success guide) {
        super(1);
        this.$guide = guide;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        return this.$guide.streams.get(index).getId();
    }
}

/*
 * Maps a list position to the id of the stream at that position in the captured LiveState.Success
 * streams list; a position outside the list makes get throw.
 */
package com.zallafen.iptv.feature.live.impl;

import unnamed.dm0;
import unnamed.h21;

public final class LiveChannelIdLookup extends h21 implements dm0 {
    public final LiveState.Success $state;

    public LiveChannelIdLookup(LiveState.Success success) {
        super(1);
        this.$state = success;
    }

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        return this.$state.streams.get(index).getId();
    }
}

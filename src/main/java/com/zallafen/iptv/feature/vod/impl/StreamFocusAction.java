/*
 * Focus handler for one stream. It writes the captured position into selectedIndex, then passes
 * the whole VodStream at that position to onStreamFocused. Unlike the click handler, it passes the
 * stream rather than its id and leaves the focused index and the clicked flag untouched.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.MutableIntState;

import com.zallafen.iptv.core.model.VodStream;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StreamFocusAction extends Lambda implements Function0 {
    public final int $it;
    public final Function1<VodStream, Unit> $onStreamFocused;
    public final List<VodStream> $streams;
    public final MutableIntState $selectedIndex;

    public StreamFocusAction(int index, Function1<? super VodStream, Unit> onStreamFocused, List<VodStream> streams, MutableIntState selectedIndex) {
        super(0);
        this.$it = index;
        this.$onStreamFocused = (Function1<VodStream, Unit>) onStreamFocused;
        this.$streams = streams;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        MutableIntState selectedIndex = this.$selectedIndex;
        int index = this.$it;
        // The state write comes first, so selectedIndex changes even if the list lookup or the
        // callback throws.
        selectedIndex.setIntValue(index);
        VodStream stream = this.$streams.get(index);
        this.$onStreamFocused.invoke(stream);
        return Unit.INSTANCE;
    }
}

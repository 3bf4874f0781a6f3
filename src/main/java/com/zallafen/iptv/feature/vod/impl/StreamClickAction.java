/*
 * Click handler for one stream in a list. It stores the clicked position as the focused index,
 * raises the clicked flag, then passes that stream's id to onStreamClick. Both state holders are
 * shared with the grid that creates one instance per cell, so the grid sees the new values the
 * next time it composes.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.VodStream;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StreamClickAction extends Lambda implements Function0 {
    public final int $it;
    public final Function1<Integer, Unit> $onStreamClick;
    public final List<VodStream> $streams;
    public final MutableIntState $focusedIndex$delegate;
    public final MutableState<Boolean> $isItemClicked$delegate;

    public StreamClickAction(int index, Function1<? super Integer, Unit> onStreamClick, List<VodStream> streams, MutableIntState focusedIndex, MutableState<Boolean> isItemClicked) {
        super(0);
        this.$it = index;
        this.$onStreamClick = (Function1<Integer, Unit>) onStreamClick;
        this.$streams = streams;
        this.$focusedIndex$delegate = focusedIndex;
        this.$isItemClicked$delegate = isItemClicked;
    }

    @Override
    public final Object invoke() {
        MutableIntState focusedIndex = this.$focusedIndex$delegate;
        int index = this.$it;
        // The focused index is written before the callback runs. On recomposition the grid
        // attaches its firstItemFocusRequester to the cell at this index.
        focusedIndex.setIntValue(index);
        this.$isItemClicked$delegate.setValue(Boolean.TRUE);
        // An index outside streams makes get throw before the callback runs, and the two state
        // writes above have already happened by then.
        Integer streamId = this.$streams.get(index).getId();
        this.$onStreamClick.invoke(streamId);
        return Unit.INSTANCE;
    }
}

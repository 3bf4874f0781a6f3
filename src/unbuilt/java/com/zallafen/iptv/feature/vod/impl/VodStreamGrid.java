/*
 * Builds each cell of a lazy grid of VOD streams. For a given index it picks focus requesters,
 * looks up the stream's progress, and renders the item through VodScreenKt.showVodItem with a
 * click handler and a focus handler for that index. focusedIndex is shared with StreamClickAction,
 * which sets it, and is read here to place requesters; selectedIndex is written by
 * StreamFocusAction. itemFocusRequesters keeps one requester per index across calls.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import com.zallafen.iptv.core.model.VodStream;

import java.util.List;
import java.util.Map;

import unnamed.FocusRequester;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.LazyGridItemScope;
import unnamed.QuadFunction;
import unnamed.Unit;

public final class VodStreamGrid extends LambdaBase implements QuadFunction {
    /**
     * Attached to the cell whose index equals focusedIndex, which need not be the first item.
     */
    public final FocusRequester $firstItemFocusRequester;
    /**
     * Attached to item 0 only while focusedIndex is negative.
     */
    public final FocusRequester $fallbackFocusRequester;
    public final List<VodStream> $streams;
    /**
     * Progress is keyed by stream id; a stream with no entry is shown with progress 0.
     */
    public final Map<Integer, Float> $progressByStreamId;
    public final MutableIntState $focusedIndex$delegate;
    public final Map<Integer, FocusRequester> $itemFocusRequesters;
    public final Function1<Integer, Unit> $onStreamClick;
    public final MutableState<Boolean> $isItemClicked$delegate;
    public final Function1<VodStream, Unit> $onStreamFocused;
    public final MutableIntState $selectedIndex;

    public VodStreamGrid(MutableIntState focusedIndex, MutableIntState selectedIndex, MutableState isItemClicked,
            FocusRequester firstItemFocusRequester, FocusRequester fallbackFocusRequester, List streams,
            Map progressByStreamId, Map itemFocusRequesters, Function1 onStreamClick, Function1 onStreamFocused) {
        super(4);
        this.$firstItemFocusRequester = firstItemFocusRequester;
        this.$fallbackFocusRequester = fallbackFocusRequester;
        this.$streams = streams;
        this.$progressByStreamId = progressByStreamId;
        this.$focusedIndex$delegate = focusedIndex;
        this.$itemFocusRequesters = itemFocusRequesters;
        this.$onStreamClick = onStreamClick;
        this.$isItemClicked$delegate = isItemClicked;
        this.$onStreamFocused = onStreamFocused;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        itemContent((LazyGridItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void itemContent(LazyGridItemScope gridItemScope, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(gridItemScope, "$this$items");
        // When the caller gave no change information for index, the composer is asked, and the
        // result is folded into the flags for the skip test below.
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skips the cell when the flags show no relevant change and the composer allows skipping.
        if ((changed & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-775320219, changed, -1, "com.zallafen.iptv.feature.vod.impl.VodScreen.NormalModeContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodScreen.kt:720)");
        }
        IntState focusedIndex = this.$focusedIndex$delegate;
        // This value decides which shared requester the cell gets: with 3, cell 3 gets
        // firstItemFocusRequester; with -1, cell 0 gets the fallback; any other cell gets neither.
        int focusedValue = focusedIndex.getIntValue();
        Modifier.Companion companion = Modifier.Companion;
        // The last focused item gets focus back; with none focused yet, the first item takes it.
        Modifier modifierFocusRequester = index == focusedValue ? FocusRequesterModifierKt.focusRequester(companion, this.$firstItemFocusRequester) : (index == 0 && focusedIndex.getIntValue() < 0) ? FocusRequesterModifierKt.focusRequester(companion, this.$fallbackFocusRequester) : companion;
        List<VodStream> streams = this.$streams;
        VodStream stream = streams.get(index);
        Integer key = index;
        Map<Integer, FocusRequester> map = this.$itemFocusRequesters;
        // The cell's requester is reused across recompositions; a new one is created and stored
        // only on the first call for an index.
        FocusRequester itemFocusRequester = map.get(key);
        if (itemFocusRequester == null) {
            itemFocusRequester = new FocusRequester();
            map.put(key, itemFocusRequester);
        }
        // Chains the optional shared requester with the per-item one, so the item can be reached
        // through either.
        Modifier itemModifier = modifierFocusRequester.then(FocusRequesterModifierKt.focusRequester(companion, itemFocusRequester));
        Integer streamId = streams.get(index).getId();
        Float f = this.$progressByStreamId.get(streamId);
        // New handler objects are built on every composition of the cell, each capturing this
        // index.
        VodScreenKt.showVodItem(stream, itemModifier, f != null ? f.floatValue() : 0.0f, new StreamClickAction(index, this.$onStreamClick, this.$streams, this.$focusedIndex$delegate, this.$isItemClicked$delegate), new StreamFocusAction(index, this.$onStreamFocused, streams, this.$selectedIndex), composer, 8, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

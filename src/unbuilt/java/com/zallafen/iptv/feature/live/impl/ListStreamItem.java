/*
 * Composes one stream row of the list variant for a given index. It reads the stream from the
 * guide snapshot, computes the padded display number, favorite mark and selected-stream mark,
 * keeps two remembered suppliers for row selection and the negated visible flag, and calls
 * LiveScreen.LiveScreenPanel with them, the badge setting, a click action and a favorite toggle.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.Arrays;

import unnamed.Function0;
import unnamed.Function4;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LazyItemScope;
import unnamed.Unit;

public final class ListStreamItem extends Lambda implements Function4 {
    public final MutableState<Boolean> $dialogFlag;
    public final LiveState.Success $guide;
    public final State<Integer> $selectedId;
    public final MutableState<Integer> $selectedListIndex;
    public final boolean $showBadge;
    public final LiveViewModel $viewModel;
    public final MutableState<Boolean> $visibleFlag;

    /**
     * showBadge is forwarded unchanged to the panel; selectedId is a read-only state whose null
     * value marks no stream as selected.
     */
    public ListStreamItem(LiveState.Success guide, boolean showBadge, State<Integer> selectedId, MutableState<Integer> selectedListIndex, MutableState<Boolean> visibleFlag, LiveViewModel viewModel, MutableState<Boolean> dialogFlag) {
        super(4);
        this.$guide = guide;
        this.$showBadge = showBadge;
        this.$selectedId = selectedId;
        this.$selectedListIndex = selectedListIndex;
        this.$visibleFlag = visibleFlag;
        this.$viewModel = viewModel;
        this.$dialogFlag = dialogFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // Record whether the index argument differs from the previous composition.
        if (($changed & 112) == 0) {
            $changed |= composer.changed(index) ? 32 : 16;
        }
        // Skips the body only when the masked bits equal 144, which includes the 16 recorded above
        // for an unchanged index, and the composer permits skipping.
        if (($changed & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(916519509, $changed, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1226)");
        }
        // index must fall inside guide.streams.
        final LiveStream stream = this.$guide.streams.get(index);
        String name = stream.getName();
        // Index 0 shows "001" and index 41 shows "042"; numbers past 999 grow beyond three digits.
        String formatted = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        String streamIcon = stream.getStreamIcon();
        boolean isFavorite = this.$guide.favoriteIds.contains(Integer.valueOf(stream.getId()));
        Integer selectedId = this.$selectedId.getValue();
        // Compares ids rather than positions, so the mark follows the stream id held in
        // selectedId.
        boolean isSelectedStream = selectedId != null && stream.getId() == selectedId.intValue();
        composer.startReplaceableGroup(379379039);
        // A changed index, flagged by bit 32, rebuilds the selection supplier; otherwise the
        // stored one is reused.
        boolean indexChanged = ($changed & 112) == 32;
        Object rememberedSelected = composer.rememberedValue();
        if (indexChanged || rememberedSelected == Composer.Companion.getEmpty()) {
            rememberedSelected = new ListSelectedPredicate(index, this.$selectedListIndex);
            composer.updateRememberedValue(rememberedSelected);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(379379137);
        // The negated-flag supplier has no key, so it is built once for this slot and reused,
        // reading visibleFlag each time it is called.
        Object rememberedFlag = composer.rememberedValue();
        if (rememberedFlag == Composer.Companion.getEmpty()) {
            rememberedFlag = new ListNegatedFlag(this.$visibleFlag);
            composer.updateRememberedValue(rememberedFlag);
        }
        Function0 negatedFlag = (Function0) rememberedFlag;
        composer.endReplaceableGroup();
        // The click and favorite actions are built fresh on each composition, so they capture the
        // current stream and index.
        LiveScreen.LiveScreenPanel(name, formatted, streamIcon, isFavorite, isSelectedStream, (Function0) rememberedSelected, negatedFlag, this.$showBadge, false, new ListStreamClickAction(index, this.$viewModel, stream, this.$selectedListIndex, this.$visibleFlag, this.$dialogFlag), new ListToggleFavoriteAction(this.$viewModel, stream), composer, 14155776, 0, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

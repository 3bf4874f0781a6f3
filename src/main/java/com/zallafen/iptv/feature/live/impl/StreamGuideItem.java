/*
 * Composes one channel row of the guide's stream list for a given index. It looks up the stream in
 * the guide snapshot, derives its display number, icon, favorite mark and playing mark, reuses a
 * remembered selection supplier, and passes all of that to LiveScreenKt.LiveScreenPanel along with
 * a click action that plays the channel and a toggle action for its favorite status.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;

public final class StreamGuideItem extends Lambda implements Function4 {
    public final LiveState.Success $guideState;
    public final State<Integer> $playingId;
    public final MutableState<Integer> $selectedIndex;
    public final LiveViewModel $viewModel;
    public final MutableState<Boolean> $menuVisible;
    public final MutableState<String> $searchQuery;
    public final MutableState<Boolean> $dialogVisible;

    /**
     * guideState is the snapshot whose streams list and favoriteIds set feed each row; playingId
     * is a read-only state that may hold null, which marks no row as playing.
     */
    public StreamGuideItem(MutableState selectedIndex, MutableState menuVisible, MutableState searchQuery, MutableState dialogVisible, State playingId, LiveState.Success guideState, LiveViewModel viewModel) {
        super(4);
        this.$guideState = guideState;
        this.$playingId = playingId;
        this.$selectedIndex = selectedIndex;
        this.$viewModel = viewModel;
        this.$menuVisible = menuVisible;
        this.$searchQuery = searchQuery;
        this.$dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // Record whether the index argument differs from the previous composition.
        if (($changed & 112) == 0) {
            $changed |= $composer.changed(index) ? 32 : 16;
        }
        // The row is skipped only when the masked bits equal 144, which includes the 16 written
        // above for an unchanged index, and the composer allows skipping.
        if (($changed & 721) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-388658202, $changed, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1387)");
        }
        LiveState.Success guide = this.$guideState;
        // index comes from the lazy list and must lie within guide.streams.
        final LiveStream stream = guide.streams.get(index);
        String name = stream.getName();
        // The display number is index plus one, padded to three digits: index 4 gives "005", and
        // index 999 gives "1000" since the width is only a minimum.
        String formatted = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        String streamIcon = stream.getStreamIcon();
        boolean isFavorite = guide.favoriteIds.contains(Integer.valueOf(stream.getId()));
        Integer playingId = this.$playingId.getValue();
        // A null playing id marks no row as playing; otherwise only the row whose stream id equals
        // it is marked.
        boolean isPlaying = playingId != null && stream.getId() == playingId.intValue();
        $composer.startReplaceableGroup(2052290419);
        // Bit 32 was set above when the index changed, so the selection supplier is rebuilt for a
        // new index and reused otherwise.
        boolean indexChanged = ($changed & 112) == 32;
        Object rememberedSelected = $composer.rememberedValue();
        if (indexChanged || rememberedSelected == Composer.Companion.getEmpty()) {
            rememberedSelected = new IsSelectedPredicate(index, this.$selectedIndex);
            $composer.updateRememberedValue(rememberedSelected);
        }
        $composer.endReplaceableGroup();
        LiveScreenKt.LiveScreenPanel(name, formatted, streamIcon, isFavorite, isPlaying, (Function0) rememberedSelected, ConstantTrue.INSTANCE, false, true, new StreamItemClickAction(index, this.$viewModel, stream, this.$selectedIndex, this.$menuVisible, this.$searchQuery, this.$dialogVisible), new ToggleFavoriteAction(this.$viewModel, stream), $composer, 102236160, 0, 128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Composes the Favorites header row of a lazy guide list. Each composition builds or reuses two
 * remembered suppliers, one telling whether the row is selected and one reading the favorites
 * flag, then calls LiveScreenKt.GuideCategoryRow with the fixed label, the collapsed setting and a
 * fresh FavoritesClickAction that carries every captured state onward. No state is written here;
 * writes happen only when the click action runs.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;

public final class FavoritesHeaderItem extends Lambda implements Function3 {
    public final MutableState<String> $errorText;
    public final MutableState<Boolean> $favoritesFlag;
    public final MutableState<Boolean> $hasMore;
    public final MutableState<Boolean> $isLoading;
    public final MutableState<String> $lastSearch;
    public final Function1<String, Unit> $onCategoryChange;
    public final FocusRequester $onPlay;
    public final MutableState<Integer> $selectedTab;
    public final MutableState<Integer> $streamCount;
    public final MutableState<List<LiveStream>> $streams;
    public final boolean $collapsed;
    public final CoroutineScope $scope;
    public final MutableState<Integer> $expandedCount;
    public final MutableState<String> $searchQuery;
    public final String $category;
    public final MutableState<String> $statusText;
    public final LiveState.Success $success;

    /**
     * Captures the category key and collapsed setting for this row plus the shared screen states
     * that the click action needs; none are read until invoke runs.
     */
    public FavoritesHeaderItem(String category, boolean collapsed, MutableState<Integer> selectedTab, MutableState<Boolean> favoritesFlag, Function1<? super String, Unit> onCategoryChange, LiveState.Success success, MutableState<String> lastSearch, CoroutineScope scope, MutableState<Integer> expandedCount, MutableState<Integer> streamCount, MutableState<List<LiveStream>> streams, MutableState<String> searchQuery, FocusRequester onPlay, MutableState<Boolean> isLoading, MutableState<String> errorText, MutableState<String> statusText, MutableState<Boolean> hasMore) {
        super(3);
        this.$category = category;
        this.$collapsed = collapsed;
        this.$selectedTab = selectedTab;
        this.$favoritesFlag = favoritesFlag;
        this.$onCategoryChange = (Function1<String, Unit>) onCategoryChange;
        this.$success = success;
        this.$lastSearch = lastSearch;
        this.$scope = scope;
        this.$expandedCount = expandedCount;
        this.$streamCount = streamCount;
        this.$streams = streams;
        this.$searchQuery = searchQuery;
        this.$onPlay = onPlay;
        this.$isLoading = isLoading;
        this.$errorText = errorText;
        this.$statusText = statusText;
        this.$hasMore = hasMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Generic entry that the lazy list calls; it unboxes the change bits and delegates to the
        // typed invoke.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When the masked change bits equal 16 and the composer allows skipping, the row's
        // previous output is kept and nothing below runs.
        if (($changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1170971842, $changed, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1067)");
        }
        composer.startReplaceableGroup(379365653);
        // The selection supplier is rebuilt only when the category string differs from the last
        // composition or the slot is still empty; otherwise the stored instance is reused, so the
        // row receives the same object.
        boolean categoryChanged = composer.changed(this.$category);
        String category = this.$category;
        Object rememberedSelected = composer.rememberedValue();
        if (categoryChanged || rememberedSelected == Composer.Companion.getEmpty()) {
            rememberedSelected = new FavoritesMatchPredicate(this.$selectedTab, category);
            composer.updateRememberedValue(rememberedSelected);
        }
        Function0 selectedPredicate = (Function0) rememberedSelected;
        composer.endReplaceableGroup();
        // The flag reader has no key: it is created the first time this slot is composed and
        // reused afterward, which works because it reads the state at call time.
        composer.startReplaceableGroup(379365796);
        Object rememberedFlag = composer.rememberedValue();
        if (rememberedFlag == Composer.Companion.getEmpty()) {
            rememberedFlag = new FavoritesFlagReader(this.$favoritesFlag);
            composer.updateRememberedValue(rememberedFlag);
        }
        Function0 flagReader = (Function0) rememberedFlag;
        composer.endReplaceableGroup();
        // The click action is built anew on every composition rather than remembered, so it
        // carries the current field values; the label is fixed, and the two suppliers decide
        // selection and flag display inside the row.
        LiveScreenKt.GuideCategoryRow("❤️ Favorites", null, 0, selectedPredicate, flagReader, false, this.$collapsed, false, new FavoritesClickAction(this.$selectedTab, this.$favoritesFlag, this.$onCategoryChange, this.$success, this.$lastSearch, this.$scope, this.$expandedCount, this.$streamCount, this.$streams, this.$searchQuery, this.$onPlay, this.$isLoading, this.$errorText, this.$statusText, this.$hasMore), null, composer, 1597446, 678);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

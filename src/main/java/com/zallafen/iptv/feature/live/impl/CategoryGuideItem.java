/*
 * Renders one row of the category guide: for the category at a given index it decides whether the
 * row is locked, whether its name and icon are masked, and whether it is enabled, then hands these
 * to LiveScreenKt.GuideCategoryRow. Selection and expansion are read lazily through
 * IsSelectedProvider and a remembered IsExpandedProvider. Clicks go to SelectCategoryAction, which
 * moves focus and delegates to LiveScreenKt.onCategoryClick, while SetCategoryIdAction records a
 * pending id; all of them share the MutableState fields captured at construction.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import unnamed.UserPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryGuideItem extends Lambda implements Function4 {
    /**
     * Passed straight to the row; the masking and enabling below use state.adultMode instead.
     */
    public final boolean $adultMode;
    public final LiveState.Success $state;
    public final MutableState<Boolean> $adultUnlocked;
    public final MutableState<String> $categorySearch;
    public final MutableState<String> $selectedCategoryId;
    public final MutableState<Integer> $lastIndex;
    public final MutableState<Integer> $selectedIndex;
    public final MutableState<List<LiveStream>> $streams;
    public final CoroutineScope $scope;
    public final FocusRequester $callbacks;
    public final MutableState<String> $streamsQuery;
    public final MutableState<Boolean> $favoritesOnly;
    public final String $highlightedId;
    public final MutableState<String> $pendingCategoryId;
    public final MutableState<Integer> $focusIndex;
    public final MutableState<Boolean> $isExpanded;
    public final MutableState<String> $searchQuery;
    public final Function1<String, Unit> $onCategorySelected;

    /**
     * The twelve states share one type, so order matters: state is adultUnlocked, state2
     * selectedCategoryId, state3 focusIndex, state4 isExpanded, state5 selectedIndex, state6
     * lastIndex, state7 streams, state8 streamsQuery, state9 searchQuery, state10 categorySearch,
     * state11 favoritesOnly, state12 pendingCategoryId; focusJob becomes callbacks and home
     * becomes highlightedId.
     */
    public CategoryGuideItem(MutableState state, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9,
                             MutableState state10, MutableState state11, MutableState state12, FocusRequester focusJob, LiveState.Success success, String home, Function1 function1, CoroutineScope coroutineScope,
                             boolean z) {
        super(4);
        this.$state = success;
        this.$adultMode = z;
        this.$adultUnlocked = state;
        this.$selectedCategoryId = state2;
        this.$highlightedId = home;
        this.$focusIndex = state3;
        this.$isExpanded = state4;
        this.$onCategorySelected = function1;
        this.$scope = coroutineScope;
        this.$selectedIndex = state5;
        this.$lastIndex = state6;
        this.$streams = state7;
        this.$streamsQuery = state8;
        this.$callbacks = focusJob;
        this.$searchQuery = state9;
        this.$categorySearch = state10;
        this.$favoritesOnly = state11;
        this.$pendingCategoryId = state12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderItem((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderItem(LazyItemScope lazyItemScope, int index, Composer composer, int dirty) {
        String icon;
        String name;
        boolean enabled;

        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // If the caller has not already reported whether index changed, asks the composer and
        // records the answer in the flags; when nothing changed and the composer is skipping, the
        // whole row is skipped.
        if ((dirty & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((dirty & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-303835028, dirty, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1076)");
        }

        // Index must lie within the categories list, since List.get throws otherwise.
        Category item = this.$state.getCategories().get(index);
        boolean matchesAdult = UserPreferences.AdultCategoryFilter.INSTANCE.isAdultCategory(item.getName());
        String id = item.getId();
        // Starts from the snapshot's locked set; the adult rule below can only turn locking on,
        // never off.
        boolean contains = this.$state.lockedCategoryIds.contains(id);
        boolean adultMode = this.$state.adultMode;

        // Adult categories show as locked unless adult mode is unlocked or the category is the selected one
        boolean adultUnlocked = false;
        if (adultMode) {
            adultUnlocked = this.$adultUnlocked.getValue();
        }
        if (!adultUnlocked && matchesAdult) {
            if (!Intrinsics.areEqual(id, this.$selectedCategoryId.getValue())) {
                contains = true;
            }
        }

        // An adult-named category shows a dash placeholder unless state.adultMode is on and
        // adultUnlocked is true, so adult mode on but still locked also shows dashes; the icon and
        // enabled choices below follow the same two conditions.
        if (matchesAdult) {
            if (!adultMode) {
                name = "\u2014 \u2014 \u2014";
            } else {
                if (this.$adultUnlocked.getValue()) name = item.getName();
                else name = "\u2014 \u2014 \u2014";
            }
        } else {
            name = item.getName();
        }

        if (matchesAdult) {
            if (!adultMode) {
                icon = "";
            } else {
                if (this.$adultUnlocked.getValue()) icon = item.getIcon();
                else icon = "";
            }
        } else {
            icon = item.getIcon();
        }

        // Non-adult rows are always enabled; adult rows only when adult mode is on and unlocked.
        if (!matchesAdult) {
            enabled = true;
        } else if (!adultMode) {
            enabled = false;
        } else {
            if (this.$adultUnlocked.getValue()) enabled = true;
            else enabled = false;
        }

        // One-based, matching the focusIndex values used by IsSelectedProvider and
        // SelectCategoryAction: index 0 is position 1.
        int position = index + 1;
        IsSelectedProvider isSelected = new IsSelectedProvider(index, item, this.$highlightedId, this.$focusIndex);
        // The expansion provider is created only when the slot is empty and then reused, so it
        // keeps reading the isExpanded state it first captured.
        composer.startReplaceableGroup(379367418);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new IsExpandedProvider(this.$isExpanded);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceableGroup();

        LiveScreenKt.GuideCategoryRow(name, icon, position, isSelected, function0, contains, this.$adultMode, enabled,
                new SelectCategoryAction(index, this.$focusIndex, this.$isExpanded, this.$onCategorySelected, this.$state, this.$selectedCategoryId, this.$scope, this.$selectedIndex, this.$lastIndex, this.$streams, this.$streamsQuery, this.$callbacks, this.$adultUnlocked, this.$searchQuery, this.$categorySearch, this.$favoritesOnly),
                new SetCategoryIdAction(matchesAdult, item, this.$pendingCategoryId), composer, 1597440, 0);

        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    }
}

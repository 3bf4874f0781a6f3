/*
 * Renders one VOD list entry for an indexed lazy list. The renderer holds the list, the selected
 * index and many shared states and callbacks. For each index it works out whether the entry is
 * selected, builds a ResetSearchAction from the shared state, caches a CategorySelectAction keyed
 * on the entry, and passes all of these to VodScreenKt.showToggleOverlay. The generic invoke
 * unboxes the scope, index, composer and flags and forwards them to renderItem.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import com.zallafen.iptv.feature.vod.impl.CategorySelectAction;
import com.zallafen.iptv.feature.vod.impl.ResetSearchAction;
import com.zallafen.iptv.feature.vod.impl.VodScreenKt;

import kotlinx.coroutines.CoroutineScope;

public final class VodItemRenderer extends Lambda implements Function4 {
    public final Function1 onSelect;
    public final MutableState errorState;
    public final MutableIntState selectedIndex;
    public final MutableState selectionState;
    public final j51 listState;
    public final MutableState focusState;
    public final MutableState menuState;
    public final CoroutineScope coroutineScope;
    public final List items;
    public final rg0 onPlay;
    public final rg0 onFavorite;
    public final MutableState loadingState;
    public final MutableIntState scrollIndex;
    public final MutableState hoverState;
    public final MutableState visibleState;
    public final Function0 onItemClick;
    public final List itemKeys;

    /**
     * Every state and callback is held by reference, so changes made by the actions created in
     * renderItem land in the caller's own state objects.
     */
    public VodItemRenderer(List items, MutableIntState selectedIndex, List itemKeys, Function0 onItemClick, Function1 onSelect, MutableState focusState, MutableState hoverState, MutableState visibleState, MutableState loadingState, MutableState errorState, MutableState selectionState, CoroutineScope coroutineScope, j51 listState, MutableIntState scrollIndex, rg0 onPlay, rg0 onFavorite, MutableState menuState) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemKeys = itemKeys;
        this.onItemClick = onItemClick;
        this.onSelect = onSelect;
        this.focusState = focusState;
        this.hoverState = hoverState;
        this.visibleState = visibleState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.selectionState = selectionState;
        this.coroutineScope = coroutineScope;
        this.listState = listState;
        this.scrollIndex = scrollIndex;
        this.onPlay = onPlay;
        this.onFavorite = onFavorite;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        renderItem((LazyItemScope) o, ((Number) o2).intValue(), (Composer) o3, ((Number) o4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void renderItem(LazyItemScope itemsIndexed, int index, Composer composer, int changed) {
        int i;
        // The low three bits describe the scope argument. When they are 0, the composer is asked,
        // and the result is 4 if the scope changed or 2 if it did not.
        if ((changed & 14) == 0) {
            i = (composer.changed(itemsIndexed) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Bits 4 to 6 describe the index the same way, giving 32 if the index changed or 16 if it
        // did not.
        if ((changed & 112) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // Mask 731 keeps the three low flag slots, and 146 is 2 + 16 + 128, meaning every slot
        // reports unchanged. Only then, and only while the composer is skipping, is the body
        // skipped.
        if ((i & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            // The index must be within the items list; otherwise get throws.
            Object obj = this.items.get(index);
            int i2 = (i & 14) | (i & 112);
            VodEntry vodEntry = (VodEntry) obj;
            // An entry is selected when its index equals the current selected index. Reading the
            // int state here makes the item recompose when the selection moves.
            boolean z = index == this.selectedIndex.getIntValue();
            // This action is created anew on every run, not remembered, so it always captures the
            // current index and shared state.
            ResetSearchAction resetSearchAction = new ResetSearchAction(index, this.selectedIndex, this.itemKeys, this.onItemClick, this.onSelect, this.focusState, this.hoverState, this.visibleState, this.loadingState, this.errorState, this.selectionState, this.coroutineScope, this.listState, this.scrollIndex, this.onPlay, this.onFavorite);
            composer.startReplaceableGroup(276620054);
            // Since i2 keeps only the two low slots, i2 & 896 is 0 and 0 xor 384 = 384 exceeds
            // 256. So the cached action is rebuilt exactly when composer.changed(vodEntry) reports
            // a new entry.
            boolean z2 = (((i2 & 896) ^ 384) > 256 && composer.changed(vodEntry)) || (i2 & 384) == 256;
            Object rememberedValue = composer.rememberedValue();
            if (z2 || rememberedValue == Composer.Companion.getEmpty()) {
                Object categorySelectAction = new CategorySelectAction(vodEntry, this.menuState);
                composer.updateRememberedValue(categorySelectAction);
                rememberedValue = categorySelectAction;
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            // Because i2 is at most 126, (i2 >> 6) & 14 evaluates to 0 here.
            VodScreenKt.showToggleOverlay(vodEntry, z, resetSearchAction, function0, composer, (i2 >> 6) & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

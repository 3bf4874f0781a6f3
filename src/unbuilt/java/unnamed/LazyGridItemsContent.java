/*
 * Composable item content for a lazy grid of playlist references. For each index it looks up the
 * item and attaches the focus requester when its portal id matches the first focused item. It
 * marks the card focused when the id equals the focused key. It then shows a playlist card with
 * remembered focus and unfocus callbacks. Change flags let recomposition skip the item when
 * neither the scope nor the index changed.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

public final class LazyGridItemsContent extends Lambda implements QuadFunction {
    public final List $items;
    public final List $focusedItems;
    public final FocusJob $focusRequester;
    public final String $focusedKey;
    public final Function1 $onFocus;
    public final Function1 $onUnfocus;

    public LazyGridItemsContent(List items,
                             List focusedItems,
                             FocusJob focusRequester,
                             String focusedKey,
                             Function1 onFocus,
                             Function1 onUnfocus) {
        super(4);
        this.$items = items;
        this.$focusedItems = focusedItems;
        this.$focusRequester = focusRequester;
        this.$focusedKey = focusedKey;
        this.$onFocus = onFocus;
        this.$onUnfocus = onUnfocus;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Unboxes the index and the change flags, then hands off to the composable body.
        this.itemContent((LazyGridItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void itemContent(LazyGridItemScope $this$items,
                                 int index,
                                 Composer composer,
                                 int flags) {
        int $dirty;
        // Mask 14 covers the scope's flag bits. When they are zero, the composer is asked and
        // records 4 if the scope changed or 2 if it did not.
        if ((flags & 14) == 0) {
            $dirty = (composer.changed($this$items) ? 4 : 2) | flags;
        } else {
            $dirty = flags;
        }

        // Mask 112 does the same for the index, recording 32 for changed and 16 for unchanged.
        if ((flags & 112) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }

        // The value 146 holds the unchanged codes 2 for the scope and 16 for the index. Any other
        // masked value, or a composer that cannot skip, runs the body.
        if (($dirty & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(699646206, $dirty, -1,
                   "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)");
            }

            // The item is cast to PortalPlaylistRef below, so every list entry reached by an index
            // must be of that type.
            Object item = this.$items.get(index);
            int scopeDirty = $dirty & 14;
            PortalPlaylistRef playlist = (PortalPlaylistRef) item;
            // first throws on an empty list, so focusedItems must hold at least one entry, and it
            // must also be a PortalPlaylistRef.
            Object firstFocused = CollectionsKt.first(this.$focusedItems);

            boolean isFocused = Intrinsics.areEqual(playlist.portalId, ((PortalPlaylistRef) firstFocused).portalId);

            androidx.compose.ui.vdok.ulov companion = androidx.compose.ui.vdok.ulov.vdb;
            androidx.compose.ui.vdok modifier;
            // Only the item that matches the first focused entry gets the requester; every other
            // item uses the bare companion modifier.
            if(isFocused)
                modifier = androidx.compose.ui.focus.klgyny.ulov(companion, this.$focusRequester);
            else
                modifier = companion;

            boolean isFocusedCard = Intrinsics.areEqual(playlist.portalId, this.$focusedKey);
            composer.startReplaceableGroup(-473447610);
            Function1 onFocus = this.$onFocus;
            // The callback is rebuilt only when the onFocus instance or the playlist changes, or
            // when nothing has been stored yet.
            boolean invalid$iv$iv = composer.changedInstance(onFocus) | composer.changed(playlist);
            Object it$iv$iv = composer.rememberedValue();
            Object remembered = it$iv$iv;
            if (invalid$iv$iv || it$iv$iv == Composer.Companion_2.getEmpty()) {
               remembered = new FocusCallbackLambda(onFocus, playlist);
               composer.updateRememberedValue(remembered);
            }

            Function0 focusCallback = (Function0) remembered;
            composer.endReplaceableGroup();
            // The unfocus callback uses the same remember pattern in its own group, so each slot
            // keeps its own stored value.
            composer.startReplaceableGroup(-473447549);
            Function1 onUnfocus = this.$onUnfocus;
            invalid$iv$iv = composer.changedInstance(onUnfocus) | composer.changed(playlist);
            it$iv$iv = composer.rememberedValue();
            remembered = it$iv$iv;
            if (invalid$iv$iv || it$iv$iv == Composer.Companion_2.getEmpty()) {
               remembered = new UnfocusCallbackLambda(onUnfocus, playlist);
               composer.updateRememberedValue(remembered);
            }

            Function0 unfocusCallback = (Function0) remembered;
            composer.endReplaceableGroup();
            PlaylistsScreenKt.showPlaylistCard(playlist,
               isFocusedCard,
               focusCallback,
               unfocusCallback,
               modifier,
               composer,
               scopeDirty >> 3 & 14,
               0);

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}

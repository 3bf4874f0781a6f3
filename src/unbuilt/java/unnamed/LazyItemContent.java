/*
 * Composes the content of one cached lazy-layout item, locating its current index by key. It
 * trusts the cached index first, resolves it again through the provider only when that index is
 * out of range or holds another key, and stores any index it finds. A reusable group keyed on
 * whether the item exists either composes the item or deactivates the group. A disposable effect
 * keyed on the item key attaches a CachedItemDisposable.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

public final class LazyItemContent extends Lambda implements TwoArgFunction {
    public final ItemContentFactory.CachedItem item;
    public final ItemContentFactory owner;

    public LazyItemContent(ItemContentFactory owner, ItemContentFactory.CachedItem item) {
        super(2);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 (unchanged) and skipping is allowed, the whole body is
        // skipped.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1403994769, i, -1, "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:91)");
        }
        ItemContentFactory factory = this.owner;
        final ItemProvider provider = factory.itemProvider.invoke();
        final ItemContentFactory.CachedItem cachedItem = this.item;
        int index = cachedItem.lastKnownIndex;
        // The cached index is stale when it is out of range or points at another key
        if (!(index < provider.getItemCount() && Intrinsics.areEqual(provider.getKey(index), cachedItem.key))) {
            // getIndex returns -1 for a key that is no longer present; the cached index is then
            // left as it was.
            index = provider.getIndex(cachedItem.key);
            if (index != -1) {
                cachedItem.lastKnownIndex = index;
            }
        }
        boolean hasItem = index != -1;
        // Group key 207 with hasItem as its data lets Compose reuse or deactivate the group as the
        // item appears or disappears.
        composer.startReusableGroup(207, hasItem);
        boolean changed = composer.changed(hasItem);
        if (hasItem) {
            LazyLayoutItems.skippableItem(provider, factory.stateHolder, index, cachedItem.key, composer, 0);
        } else {
            // A missing item deactivates the group's contents instead of removing them.
            composer.deactivateToEndGroup(changed);
        }
        composer.endReusableGroup();
        // Keyed on the item key, so the effect is disposed and recreated when the key changes.
        EffectsKt.DisposableEffect(cachedItem.key, new DisposeEffect(cachedItem), composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Builds the disposable for the effect; the scope argument is not used.
     */
    public static final class DisposeEffect extends Lambda implements Function1 {
        public final ItemContentFactory.CachedItem item;

        public DisposeEffect(ItemContentFactory.CachedItem item) {
            super(1);
            this.item = item;
        }

        @Override
        public final Object invoke(Object obj) {
            DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
            return new CachedItemDisposable(this.item);
        }
    }
}

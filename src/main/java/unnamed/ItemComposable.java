/*
 * Composable body for a lazy-list item that adds a fixed vertical gap. invoke unboxes the item
 * scope, composer and change flags and hands them to content, which draws nothing but a spacer.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemComposable extends Lambda implements Function3 {
    /**
     * Stateless shared instance; ComposeSingletons wraps it under key -149564011.
     */
    public static final ItemComposable Instance = new ItemComposable(3);

    public ItemComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        content((LazyItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(LazyItemScope receiver, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(receiver, "$this$item");
        // Skips when changed & 81 equals 16, for example changed = 16, and the composer is
        // skipping. With changed = 17 the low bit is set, so the spacer is emitted again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-149564011, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-2.<anonymous> (LiveScreen.kt:1065)");
            }
            // Only emits a spacer 4 dp high. The receiver is used only for the null check.
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, 4), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

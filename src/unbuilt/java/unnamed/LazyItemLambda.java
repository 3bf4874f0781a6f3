/*
 * Adapts a composable that takes a LazyItemScope to the four-argument item function. invoke()
 * unboxes the index and change flags and calls RenderContent, which ignores the index and forwards
 * only the scope.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LazyItemLambda extends Lambda implements QuadFunction {
    public final Function3<LazyItemScope, Composer, Integer, Unit> content;

    public LazyItemLambda(ComposableLambda composableLambda) {
        super(4);
        this.content = (Function3<LazyItemScope, Composer, Integer, Unit>) composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RenderContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3,
                ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void RenderContent(LazyItemScope scope, int index, Composer composer, int changed) {
        // If bits 14 carry no information about scope, the composer is asked: 4 marks it as
        // changed and 2 as unchanged.
        if ((changed & 14) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The group may be skipped only when the bits under mask 651 equal exactly 130, meaning
        // scope is reported unchanged (2) with bit 128 set, and the composer is currently
        // skipping.
        if ((changed & 651) == 130) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1010194746, changed, -1, "androidx.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous> (LazyListIntervalContent.kt:58)");
        }
        // Only the scope's change bits are forwarded to the wrapped content.
        content.invoke(scope, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Remembers a ListSemanticState across compositions and rebuilds it only when the list state or
 * the boolean flag changes.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class LazyListSemantics {
    @Composable
    public static final LazyLayoutSemanticState rememberLazyListSemanticState(ListState listState, boolean z, Composer composer, int i) {
        // Groups close in reverse order of opening: the inner group ends before the trace does,
        // and the outer group ends last.
        composer.startReplaceableGroup(596174919);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(596174919, i, -1, "androidx.compose.foundation.lazy.rememberLazyListSemanticState (LazyListSemantics.kt:26)");
        }
        composer.startReplaceableGroup(511388516);
        // Uses | rather than || so that changed() runs for both inputs each time and the composer
        // records each one.
        boolean changed = composer.changed(listState) | composer.changed(Boolean.valueOf(z));
        Object rememberedValue = composer.rememberedValue();
        // The Empty sentinel marks the first composition, when nothing has been remembered yet.
        if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
            rememberedValue = new ListSemanticState(listState, z);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        LazyLayoutSemanticState semanticState = (LazyLayoutSemanticState) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return semanticState;
    }
}

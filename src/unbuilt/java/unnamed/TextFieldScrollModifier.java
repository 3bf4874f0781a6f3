/*
 * A composable factory for a scrollable text field's modifier. Given a modifier, a composer and
 * change flags, it builds a scrollable modifier driven by the held ScrollState. It remembers a
 * ScrollDelta and a ScrollableStateWrapper across recompositions and rebuilds each one only when
 * its inputs change. It then passes the wrapper, orientation, enabled flag, reverse flag and fling
 * behavior to the scrollable builder.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class TextFieldScrollModifier extends Lambda implements Function3 {
    public final ScrollState scrollState;
    public final boolean enabled;
    public final FlingBehavior flingBehavior;

    public TextFieldScrollModifier(FlingBehavior flingBehavior, ScrollState scrollState, boolean enabled) {
        super(3);
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.flingBehavior = flingBehavior;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changedFlags) {
        return scrollableModifier((androidx.compose.ui.vdok) modifier, (Composer) composer, ((Number) changedFlags).intValue());
    }

    @Composable
    public final androidx.compose.ui.vdok scrollableModifier(androidx.compose.ui.vdok modifier, Composer composer, int changedFlags) {
        // Each start must pair with an endReplaceableGroup. This outer group closes just before
        // the return.
        composer.startReplaceableGroup(805428266);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(805428266, changedFlags, -1, "androidx.compose.foundation.text.textFieldScrollable.<anonymous> (TextFieldScroll.kt:68)");
        }
        // The layout direction is read from the composition local, and 1 means right-to-left.
        int isRtl = composer.consume(CompositionLocals.localLayoutDirection) == LayoutDirection.Rtl ? 1 : 0;
        ScrollState scrollState = this.scrollState;
        // The result is false only for horizontal scrolling in a right-to-left layout; vertical
        // scrolling or a left-to-right layout gives true.
        boolean reverseDirection = (Orientation) scrollState.orientation.getValue() == Orientation.Vertical || isRtl == 0;
        composer.startReplaceableGroup(1235672980);
        boolean changed = composer.changed(scrollState);
        Object rememberedDelta = composer.rememberedValue();
        // A new ScrollDelta is built and stored when the scroll state changed or this slot holds
        // nothing yet.
        if (changed || rememberedDelta == Composer.Companion.getEmpty()) {
            rememberedDelta = new ScrollDelta(scrollState);
            composer.updateRememberedValue(rememberedDelta);
        }
        Function1 onScrollDelta = (Function1) rememberedDelta;
        composer.endReplaceableGroup();
        // The remembered delta function becomes the consumer behind the scrollable state.
        ScrollableState scrollableState = ScrollableStates.rememberScrollableState(onScrollDelta, composer, 0);
        composer.startReplaceableGroup(511388516);
        // The non-short-circuit | runs both changed checks, so each one records its slot on every
        // composition.
        boolean changedWrapper = composer.changed(scrollableState) | composer.changed(scrollState);
        Object rememberedWrapper = composer.rememberedValue();
        if (changedWrapper || rememberedWrapper == Composer.Companion.getEmpty()) {
            rememberedWrapper = new ScrollableStateWrapper(scrollableState, scrollState);
            composer.updateRememberedValue(rememberedWrapper);
        }
        composer.endReplaceableGroup();
        ScrollableStateWrapper wrapper = (ScrollableStateWrapper) rememberedWrapper;
        // Scrolling is enabled only when enabled is set and the maximum is non-zero; a maximum of
        // 0 disables it.
        androidx.compose.ui.vdok result = androidx.compose.foundation.gestures.ulov.vdb(androidx.compose.ui.vdok.ulov.vdb, wrapper, (Orientation) scrollState.orientation.getValue(), null, enabled && scrollState.maxValue.getFloatValue() != 0.0f, reverseDirection, null, flingBehavior);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This closes the outer group opened at the start, after trace end, keeping the group
        // nesting balanced.
        composer.endReplaceableGroup();
        return result;
    }
}

/*
 * Draws the text "Search channels" at 14 sp in the app font, in white at 35 percent alpha. It
 * takes no parameters beyond the composer and change flags, so the two-argument invoke only
 * unboxes the flags and calls the typed invoke.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SearchLabelComposable extends Lambda implements Function2 {
    /**
     * The 2 given to the Lambda base is the arity: composer and flags.
     */
    public static final SearchLabelComposable Instance = new SearchLabelComposable(2);

    public SearchLabelComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        invoke((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips when changed & 11 equals 2, for example changed = 2, and the composer is skipping.
        // With changed = 3 the low bit forces the text to be drawn again.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-308894323, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-3.<anonymous> (LiveScreen.kt:1294)");
            }
            FontFamily fontFamily = composer.consume(ThemedContentKt.getLocalAppFontFamily());
            long fontSize = TextUnitKt.getSp(14);
            TextComponent.text("Search channels", null, ColorPalette.withAlpha(ColorPalette.WHITE, 0.35f), fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130994);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

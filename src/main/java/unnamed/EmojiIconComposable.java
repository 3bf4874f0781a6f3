/*
 * Renders a single glyph at 20 sp in the app font, in the primary colour when selected and in
 * white otherwise. invoke unboxes the Boolean, composer and change flags and calls content, which
 * may skip recomposition when selected is unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EmojiIconComposable extends Lambda implements Function3 {
    public static final EmojiIconComposable Instance = new EmojiIconComposable(3);

    public EmojiIconComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        content((Boolean) arg1, (Composer) arg2, ((Number) arg3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(boolean selected, Composer composer, int changed) {
        // When the caller gave no state for selected, the composer decides: 4 if it changed since
        // the last composition, 2 if it did not.
        if ((changed & 14) == 0) {
            changed |= composer.changed(selected) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping, for example
        // incoming 16 plus 2 for an unchanged selected. A changed selected gives 20, which masks
        // to 16 and forces a redraw.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1325659242, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-5.<anonymous> (LiveScreen.kt:1429)");
            }
            // The font family is read from a composition local, so a change to that local
            // recomposes this text.
            FontFamily fontFamily = composer.consume(ThemedContentKt.getLocalAppFontFamily());
            long fontSize = TextUnitKt.getSp(20);
            long color;
            if (selected) {
                color = ColorPalette.primary;
            } else {
                color = ColorPalette.WHITE;
            }
            TextComponent.text("⛶", null, color, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130994);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

/*
 * Draws a full-width line of four bullet characters in the palette's surface color at 15% alpha.
 * The two-argument invoke unboxes the composer and flags and calls the typed invoke, which may
 * skip when its inputs are unchanged and emits trace events while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Lambda1 extends Lambda implements Function2 {
    public static final Lambda1 INSTANCE = new Lambda1(2);

    public Lambda1(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // 11 masks bits 0, 1 and 3; e.g. flags 2 give 2 and the body is skipped when the composer
        // is skipping, while flags 3 give 3 and it runs.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(804971787, i, -1, "com.zallafen.iptv.feature.settings.impl.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:1577)");
        }
        // The text is a fixed literal, so the output depends only on the surface color and the
        // alignment passed in.
        TextComponent.text("• • • •", SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ColorPalette.withAlpha(ColorPalette.surface, 0.15f), 0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 438, 0, 130552);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

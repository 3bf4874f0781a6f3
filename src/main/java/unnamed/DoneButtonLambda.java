/*
 * Renders the content of a text button: it reads the app strings and the app font family from
 * composition locals, looks up the set_done label and draws it in accentColor. The generic
 * three-argument invoke unboxes its arguments and calls the typed invoke. That invoke may skip
 * when nothing changed and wraps its work in trace events while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import static com.zallafen.iptv.feature.settings.impl.SettingsScreenKt.accentColor;

/**
 * Text button content: the localized done label in the accent color and the app's font.
 */
public final class DoneButtonLambda extends Lambda implements Function3 {
    /**
     * Shared instance; arity 3 matches the receiver, composer and flags arguments.
     */
    public static final DoneButtonLambda INSTANCE = new DoneButtonLambda(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public DoneButtonLambda(int i) {
        super(i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope buttonScope, Composer composer, int i) {
        // The receiver is only null-checked; nothing else reads it.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        // 81 masks bits 0, 4 and 6 of the flags; e.g. flags 16 give 16 and the body is skipped if
        // the composer is also skipping, while flags 17 give 17 and the body runs.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end of the trace event are each guarded by the same tracing check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-78966281, i, -1, "com.zallafen.iptv.feature.settings.impl.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:1819)");
        }
        StringResources appStrings = composer.consume(CompositionLocalHolder2.getLocalAppStrings());
        // Throws NullPointerException if the composition local yields null, before any lookup
        // runs.
        appStrings.getClass();
        java.lang.String doneLabel = appStrings.get("set_done");
        FontFamily fontFamily = composer.consume(ThemedContentKt.getLocalAppFontFamily());
        // Uses the font read from the composition local just above, so the label follows the app's
        // font.
        TextComponent.text(doneLabel, null, accentColor, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131002);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

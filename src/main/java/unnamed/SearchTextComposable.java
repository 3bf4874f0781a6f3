/*
 * Draws the filled search icon, tinted with the primary colour when selected and white otherwise.
 * invoke unboxes the Boolean, composer and change flags into content, which uses the same skip
 * test as EmojiIconComposable.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SearchTextComposable extends Lambda implements Function3 {
    public static final SearchTextComposable Instance = new SearchTextComposable(3);

    public SearchTextComposable(int i) {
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
        // Without caller-supplied state for selected, asks the composer: flag 4 if it changed, 2
        // if it is the same as last time.
        if ((changed & 14) == 0) {
            changed |= composer.changed(selected) ? 4 : 2;
        }
        // Example: incoming flags 16 with an unchanged selected give 18, which passes the mask-91
        // test, so the icon is skipped while the composer is skipping.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1507824626, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-4.<anonymous> (LiveScreen.kt:1424)");
            }
            ImageVector image = SearchKt.getSearch(Icons.Filled.INSTANCE);
            long tint = selected ? ColorPalette.primary : ColorPalette.WHITE;
            // "Search" is the icon's content description; the icon is 20 dp square.
            IconComponent.draw(image, "Search", SizeKt.size(Modifier.Companion, 20), tint, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

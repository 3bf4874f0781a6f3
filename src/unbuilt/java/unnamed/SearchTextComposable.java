package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SearchTextComposable extends ArityLambda implements ThreeArgFunction {
    public static final SearchTextComposable Instance = new SearchTextComposable(3);

    public SearchTextComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        content((Boolean) arg1, (Composer) arg2, ((Number) arg3).intValue());
        return UnitResult.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(boolean selected, Composer composer, int changed) {
        // When the caller left the bits for selected empty, ask the composer: 4 marks it changed
        // and 2 marks it unchanged.
        if ((changed & 14) == 0) {
            changed |= composer.changed(selected) ? 4 : 2;
        }
        // Skips only when the masked bits equal 18, meaning selected did not change, and the
        // composer allows skipping.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1507824626, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-4.<anonymous> (LiveScreen.kt:1424)");
            }
            VectorIcon image = SearchIcons.getSearch();
            // The tint follows selection, the same way as the text color in EmojiIconComposable.
            long tint = selected ? ColorPalette.AccentColor : ColorPalette.TextColor;
            // "Search" is the icon's content description. Its size comes from obltqeai.ivio with
            // 20.
            IconComponent.icon(image, "Search", androidx.compose.foundation.layout.obltqeai.ivio(androidx.compose.ui.vdok.ulov.vdb, 20), tint, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

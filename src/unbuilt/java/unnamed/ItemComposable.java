package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ItemComposable extends ArityLambda implements ThreeArgFunction {
    public static final ItemComposable Instance = new ItemComposable(3);

    public ItemComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        content((ItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
        return UnitResult.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(ItemScope receiver, Composer composer, int changed) {
        RuntimeChecks.checkNotNullParameter(receiver, "$this$item");
        // Skips when the masked bits equal 16, meaning no input changed, and the composer allows
        // skipping.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-149564011, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-2.<anonymous> (LiveScreen.kt:1065)");
            }
            // Only emits a spacer whose modifier is obltqeai.dwc applied to ulov.vdb with 4. The
            // receiver is used only for the null check.
            SpacerComposables.spacer(androidx.compose.foundation.layout.obltqeai.dwc(androidx.compose.ui.vdok.ulov.vdb, 4), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

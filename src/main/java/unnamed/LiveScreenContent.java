package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import com.zallafen.iptv.feature.live.impl.LiveScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation destination body of the "live?adult={adult}" route; its four arguments are the scope,
 * the back-stack entry, the composer and the changed flags. The adult argument reaches the view
 * model through its SavedStateHandle.
 */
public final class LiveScreenContent extends Lambda implements Function4 {
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onOpenSettings;

    public LiveScreenContent(Function0<Unit> onBack, Function0<Unit> onOpenSettings) {
        super(4);
        this.$onBack = onBack;
        this.$onOpenSettings = onOpenSettings;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-149313072, $changed, -1, "com.zallafen.iptv.feature.live.impl.navigation.liveScreen.<anonymous>");
        }
        // Mask 4: LiveScreen's view model is its default, hiltViewModel().
        LiveScreenKt.LiveScreen(this.$onBack, this.$onOpenSettings, null, $composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

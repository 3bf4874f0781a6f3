package unnamed;

import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import com.zallafen.iptv.feature.live.impl.LivePlayerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation destination body of the "live/{streamId}" route: the full-screen live player of the
 * stream the route names. Its four arguments are the scope, the back-stack entry, the composer and
 * the changed flags.
 */
public final class LiveStreamScreenContent extends Lambda implements Function4 {
    public final Function0<Unit> $onBack;

    public LiveStreamScreenContent(Function0<Unit> onBack) {
        super(4);
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry entry, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "entry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1664213788, $changed, -1, "com.zallafen.iptv.feature.live.impl.navigation.liveStreamScreen.<anonymous>");
        }
        Bundle arguments = entry.getArguments();
        // Mask 4: LivePlayerScreen's view model is its default, hiltViewModel(). Without arguments
        // the stream id is 0, which the view model turns into the first channel.
        LivePlayerScreenKt.LivePlayerScreen(arguments != null ? arguments.getInt("streamId") : 0, this.$onBack, null, $composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

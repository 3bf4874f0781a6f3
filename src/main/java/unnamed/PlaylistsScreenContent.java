/*
 * A four-argument Compose lambda for a navigation destination. It takes the animated scope, the
 * back stack entry, the composer and the change flags, and renders PlaylistsRoute with the stored
 * navigation callback.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistsScreenContent extends Lambda implements Function4 {
    /**
     * Passed unchanged to PlaylistsRoute on every composition.
     */
    public final Function0<Unit> $onNavigateToPlayer;

    public PlaylistsScreenContent(Function0<Unit> onNavigateToPlayer) {
        super(4);
        this.$onNavigateToPlayer = onNavigateToPlayer;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The generic entry point casts each boxed argument to its Compose type, unboxes the flags
        // from a Number, and always returns Unit.
        invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // Throws before any composition work if the scope or the entry is null.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Trace events are opened and closed only while tracing is active, so these two checks
        // must stay paired around the call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(591167410, $changed, -1, "com.zallafen.iptv.feature.live.impl.navigation.playlistsScreen.<anonymous> (LiveNavigation.kt:166)");
        }
        // The back stack entry is not forwarded. Only the callback, a null second argument and the
        // fixed flags 0 and 2 are passed.
        PlaylistsScreenKt.PlaylistsRoute(this.$onNavigateToPlayer, null, $composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

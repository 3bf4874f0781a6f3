/*
 * Renders the series player screen as the body of a navigation destination. Compose navigation
 * calls it as a four-argument function with the animated scope, the back stack entry, the composer
 * and a change mask. It reads seriesId and episodeId from the entry's arguments and passes them,
 * with the stored back callback, to the series player composable. When the entry has no arguments,
 * nothing is drawn. Each exit path closes the trace section that the method opened while tracing
 * is active.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.zallafen.iptv.feature.series.impl.SeriesPlayerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesPlayerRoute extends Lambda implements Function4 {
    public final Function0<Unit> onBack;

    /**
     * super(4) gives the function object its arity. The back callback is stored once and passed
     * unchanged to every rendering.
     */
    public SeriesPlayerRoute(Function0<Unit> callback) {
        super(4);
        this.onBack = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casts each untyped argument back to its real type. The last argument arrives boxed and
        // is unboxed into the int change mask.
        Content((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(AnimatedContentScope composable, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(310675995, changed, -1, "com.zallafen.iptv.feature.series.impl.navigation.seriesPlayerScreen.<anonymous> (SeriesNavigation.kt:37)");
        }
        // If there are no arguments there are no ids to show, so the method skips rendering and
        // only ends the trace.
        BaseBundle arguments = backStackEntry.getArguments();
        if (arguments != null) {
            // BaseBundle.getInt returns 0 for an absent key, so a missing seriesId reaches the
            // screen as 0 and does not fail.
            int seriesId = arguments.getInt("seriesId");
            // The arguments are fetched a second time before the episode id is read. If this
            // second fetch returns null, the screen is not drawn.
            BaseBundle args2 = backStackEntry.getArguments();
            if (args2 != null) {
                // The change mask received by this method is not forwarded. Fixed values are
                // passed in the trailing positions.
                SeriesPlayerScreenKt.SeriesPlayerRoute(seriesId, args2.getInt("episodeId"), this.onBack, null, composer, 0, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

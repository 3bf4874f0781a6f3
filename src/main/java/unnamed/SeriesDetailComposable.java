/*
 * Destination content written as a four-argument function. invoke unboxes its arguments and calls
 * content. content reads the back-stack entry's arguments and, when there are any, shows
 * SeriesDetailScreen for the "seriesId" they hold, handing on the stored episode-play handler. A
 * composition trace event is opened and closed around this work only while tracing is in progress.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.zallafen.iptv.feature.series.impl.SeriesDetailScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesDetailComposable extends Lambda implements Function4 {
    public final Function2<Integer, Integer, Unit> onEpisodePlay;

    public SeriesDetailComposable(Function2<Integer, Integer, Unit> handler) {
        super(4);
        this.onEpisodePlay = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument arrives boxed and is unboxed to the int that content takes and
        // passes to the trace start; an argument of the wrong type throws ClassCastException.
        content((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(AnimatedContentScope composable, NavBackStackEntry backStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1519237097, i, -1, "com.example.app.feature.series.impl.navigation.seriesDetailScreen.<anonymous> (SeriesNavigation.kt:24)");
        }
        // When the entry has no arguments bundle, no screen is rendered and only the trace is
        // closed.
        BaseBundle bundle = backStackEntry.getArguments();
        if (bundle != null) {
            // getInt yields 0 when "seriesId" is absent, so a bundle missing that key still
            // renders a screen for id 0.
            SeriesDetailScreenKt.SeriesDetailScreen(bundle.getInt("seriesId"), this.onEpisodePlay, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only on the null-bundle path; on both paths the trace event is ended only when
        // tracing is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

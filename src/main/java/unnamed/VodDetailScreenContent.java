/*
 * Adapts the nav graph's four-argument composable lambda to VodDetailRoute. invoke casts the boxed
 * scope, entry, composer and changed flags and calls render. render reads vodId from the
 * back-stack entry's arguments and passes it to the route with the play and back callbacks,
 * leaving the route's view model at its default.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.zallafen.iptv.feature.vod.impl.VodDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Navigation destination body of "vod/{vodId}": the movie's detail screen; Play opens "vod/play/{id}". */
public final class VodDetailScreenContent extends Lambda implements Function4 {
    public final Function0<Unit> onBackClick;
    public final Function1<Integer, Unit> onPlayClick;

    /**
     * super(4) gives the lambda's arity; the two callbacks are stored as the Function0 and
     * Function1 types that VodDetailRoute takes.
     */
    public VodDetailScreenContent(NavigateToVodDetail onBackClick, VodPlayNavigation onPlayClick) {
        super(4);
        this.onBackClick = onBackClick;
        this.onPlayClick = onPlayClick;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        render((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void render(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        Bundle arguments = it.getArguments();
        // Without an argument bundle nothing is composed; a bundle that lacks vodId yields
        // getInt's default of 0.
        if (arguments != null) {
            // Default mask 8: VodDetailRoute's own view model.
            VodDetailScreenKt.VodDetailRoute(arguments.getInt("vodId"), this.onPlayClick, this.onBackClick, null, $composer, 0, 8);
        }
    }
}

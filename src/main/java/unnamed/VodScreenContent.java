/*
 * Adapts the nav graph's four-argument composable lambda to VodRoute. invoke casts the boxed
 * arguments and calls render, which passes only the movie-click callback because this route reads
 * no arguments from the entry.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.zallafen.iptv.feature.vod.impl.VodScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Navigation destination body of "vod": the movies screen, whose movie click opens "vod/{id}". */
public final class VodScreenContent extends Lambda implements Function4 {
    public final Function1<Integer, Unit> onMovieClick;

    /**
     * super(4) gives the lambda's arity; NavigateToVodLambda is kept as the Function1 of a movie
     * id that VodRoute calls on a click.
     */
    public VodScreenContent(NavigateToVodLambda onMovieClick) {
        super(4);
        this.onMovieClick = onMovieClick;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        render((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void render(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // Both checks throw at once on a null scope or entry, naming the parameter, even though
        // render uses neither.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Default mask 2: VodRoute's own view model.
        VodScreenKt.VodRoute(this.onMovieClick, null, $composer, 0, 2);
    }
}

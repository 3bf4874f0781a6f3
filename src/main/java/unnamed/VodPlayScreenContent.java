/*
 * Adapts the nav graph's four-argument composable lambda to VodPlayerScreen. invoke casts the
 * boxed arguments and calls render, which reads vodId from the entry's arguments and hands it to
 * the player with the back callback.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.zallafen.iptv.feature.vod.impl.VodPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Navigation destination body of "vod/play/{vodId}": the movie player; its back action pops the route. */
public final class VodPlayScreenContent extends Lambda implements Function4 {
    public final Function0<Unit> onBack;

    /**
     * super(4) gives the lambda's arity; the ActionInvoker is kept as the Function0 that
     * VodPlayerScreen calls on back.
     */
    public VodPlayScreenContent(ActionInvoker onBack) {
        super(4);
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // changed arrives boxed and is unboxed through Number.
        render((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void render(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        Bundle arguments = it.getArguments();
        // No argument bundle means no player is composed; a bundle without vodId gives getInt's
        // default of 0.
        if (arguments != null) {
            // Default mask 4: VodPlayerScreen's own view model.
            VodPlayerScreenKt.VodPlayerScreen(arguments.getInt("vodId"), this.onBack, null, $composer, 0, 4);
        }
    }
}

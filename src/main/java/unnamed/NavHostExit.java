/*
 * Supplies the transition NavHost runs for the screen being left on forward navigation. With no
 * delay and the same 120 ms duration, it finishes together with the enter fade, giving a
 * crossfade.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the exit transition from the same 120 ms tween as enter.
 */
public final class NavHostExit extends Lambda implements Function1 {
    /**
     * The lambda is stateless, so a single instance is reused for every exit.
     */
    public static final NavHostExit INSTANCE = new NavHostExit(1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$NavHost");
        return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), 0f);
    }

    public NavHostExit(int arity) {
        super(arity);
    }
}

/*
 * Supplies the fade-out for the destination removed by a back-stack pop, the same as NavHostExit.
 * Alpha falls to 0f over 120 ms with no delay, eased fast out and slow in, so it crossfades with
 * the pop enter.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavHostPopExit extends Lambda implements Function1 {
    public static final NavHostPopExit INSTANCE = new NavHostPopExit(1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$NavHost");
        return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), 0f);
    }

    public NavHostPopExit(int arity) {
        super(arity);
    }
}

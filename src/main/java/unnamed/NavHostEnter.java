/*
 * Supplies the transition NavHost runs for a destination appearing on forward navigation. fadeIn
 * starts from alpha 0f and reaches full opacity with no delay.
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
 * Builds the enter transition, a fade over a 120 ms tween.
 */
public final class NavHostEnter extends Lambda implements Function1 {
    /**
     * The lambda holds no state, so one shared instance serves every navigation.
     */
    public static final NavHostEnter INSTANCE = new NavHostEnter(1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$NavHost");
        return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), 0f);
    }

    public NavHostEnter(int arity) {
        super(arity);
    }
}

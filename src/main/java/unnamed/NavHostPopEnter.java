/*
 * Supplies the fade-in for the destination revealed when the back stack pops. It matches
 * NavHostEnter: alpha rises from 0f to full over a 120 ms fast-out-slow-in tween with no delay.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavHostPopEnter extends Lambda implements Function1 {
    public static final NavHostPopEnter INSTANCE = new NavHostPopEnter(1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$NavHost");
        return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), 0f);
    }

    public NavHostPopEnter(int arity) {
        super(arity);
    }
}

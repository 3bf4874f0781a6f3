/*
 * Defines how far to scroll to bring a span into view and which animation spec to use for it, with
 * a default implementation backed by one shared spring spec.
 */
package unnamed;

import androidx.compose.runtime.Stable;

@Stable
public interface ScrollBehavior {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    float calculateOffset(float f, float f2, float f3);

    TwoWayConverterProvider<Float> getAnimationSpec();

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final AnimationSpec defaultSpring = SpringSpecKt.createSpring(0.0f, null, 7);
        public static final ScrollBehavior Default = new ScrollBehavior() {
            private final TwoWayConverterProvider<Float> defaultSpring;

            {
                Defaults defaults = Defaults.INSTANCE;
                // Every use of Default shares the single static spring spec.
                this.defaultSpring = Defaults.defaultSpring;
            }

            @Override
            public final TwoWayConverterProvider<Float> getAnimationSpec() {
                return this.defaultSpring;
            }

            @Override
            public final float calculateOffset(float f, float f2, float f3) {
                // Returns 0 when the span f to f + f2 already satisfies the fit test against f3.
                // Otherwise it returns whichever of f and f + f2 - f3 has the smaller magnitude.
                // For example, with f=50, f2=30 and f3=60, the end is 80, and |50| versus |20|
                // gives 20.
                float f4 = f + f2;
                boolean z = false;
                if ((f >= 0.0f && f4 <= f3) || (f < 0.0f && f4 > f3)) {
                    z = true;
                }
                if (z) {
                    return 0.0f;
                }
                float abs = Math.abs(f);
                float abs2 = Math.abs(f4 - f3);
                return abs < abs2 ? f : f4 - f3;
            }
        };
    }
}

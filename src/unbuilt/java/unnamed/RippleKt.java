/*
 * Composable factory for ripple indications, plus a shared tween spec. rememberRipple fills
 * omitted arguments from the $default mask and keeps the color in updated state. It remembers one
 * RippleIndication per combination of bounded and radius.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class RippleKt {
    public static final TweenAnimationSpec<Float> animationSpec = new TweenAnimationSpec<>(15, EasingCurves.defaultEasing, 2);

    @Composable
    public static final Indication rememberRipple(boolean bounded, float radius, long color, Composer $composer, int $changed, int $default) {
        $composer.startReplaceableGroup(1635163520);
        // Bits 1, 2 and 4 of $default mark bounded, radius and color as omitted. These then
        // default to true, NaN and ColorPalette.unspecified.
        if (($default & 1) != 0) {
            bounded = true;
        }
        if (($default & 2) != 0) {
            radius = Float.NaN;
        }
        if (($default & 4) != 0) {
            color = ColorPalette.unspecified;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1635163520, $changed, -1, "androidx.compose.material.ripple.rememberRipple (Ripple.kt:80)");
        }
        // The color goes through rememberUpdatedState, so color changes reach the existing
        // indication without rebuilding it.
        State rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(new ColorPalette(color), $composer, $changed >> 6 & 0xe);
        Boolean valueOf = bounded;
        DpValue radiusValue = new DpValue(radius);
        $composer.startReplaceableGroup(511388516);
        // Rebuilt only when bounded or radius changed, or on the first composition while the slot
        // is still empty.
        boolean invalid = $composer.changed(valueOf) | $composer.changed(radiusValue);
        Object value = $composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new RippleIndication(bounded, radius, rememberUpdatedState);
            $composer.updateRememberedValue(value);
        }
        $composer.endReplaceableGroup();
        RippleIndication ripple = (RippleIndication) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at the start. Start and end calls must stay balanced or
        // the composer's slot table goes out of step.
        $composer.endReplaceableGroup();
        return ripple;
    }
}

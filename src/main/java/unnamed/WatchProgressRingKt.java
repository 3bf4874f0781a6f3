/*
 * Draws a circular progress ring with a centered percentage label as a Compose UI element.
 * WatchProgressRing records which inputs changed in a packed bit field so it can skip the body
 * when nothing did, fills in defaults for omitted arguments, and builds a centered Box holding a
 * Canvas and a text label. The Canvas draws through a remembered painter that is rebuilt only when
 * the progress, the stroke width or either color changes. Afterwards the function registers a
 * restarter so Compose can rerun it with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class WatchProgressRingKt {
   /** Circular watch-progress indicator with a percentage label. */
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public static final void WatchProgressRing(float progress, Modifier modifier, float sizeDp, float strokeDp, long progressColor, long trackColor, Composer $composer, int $changed, int $default) {
      Modifier object;
      float sizeDp2 = sizeDp;
      float strokeDp2 = strokeDp;
      long progressColor2 = progressColor;
      long trackColor2 = trackColor;
      // Built from $changed: bit 0 stands alone, and parameter i owns three bits starting at bit
      // 3i+1, where 2 means unchanged, 4 changed and 6 is written for an omitted argument; a
      // nonzero slot from the caller is kept.
      int $dirty = $changed;
      $composer = $composer.startRestartGroup(-1031378602);
      if ((1 & $default) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         // The composer compares progress with its stored value only when the caller left this
         // slot at 0.
         $dirty = ($composer.changed(progress) ? 4 : 2) | $changed;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
         object = modifier;
      } else if (($changed & 112) == 0) {
         object = modifier;
         $dirty |= $composer.changed(modifier) ? 32 : 16;
      } else {
         object = modifier;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         $dirty |= $composer.changed(sizeDp) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer.changed(strokeDp) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 57344) == 0) {
         $dirty |= $composer.changed(progressColor) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 458752) == 0) {
         $dirty |= $composer.changed(trackColor) ? 131072 : 65536;
      }

      // The mask keeps bit 0 plus the lowest and highest bit of each slot, and the target 74898 is
      // 2+16+128+1024+8192+65536, so skipping needs every slot at 2 or 6 and bit 0 clear. A
      // changed progress puts 4 in slot 0, so the masked slot reads 0 and the body runs.
      if (($dirty & 374491) == 74898 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         Modifier companion = Modifier.Companion;
         // Defaults are filled in only on this branch, and the restarter captures whatever the
         // locals hold, but it passes the same $default mask, so on a rerun the defaults are
         // applied again.
         if (($default & 2) != 0) {
            object = companion;
         }

         if (($default & 4) != 0) {
            sizeDp2 = 34;
         }

         if (($default & 8) != 0) {
            strokeDp2 = 3;
         }

         if (($default & 16) != 0) {
            progressColor2 = ColorPalette.primary;
         }

         if (($default & 32) != 0) {
            trackColor2 = ColorPalette.withAlpha(ColorPalette.primary, 0.25F);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1031378602, $dirty, -1, "com.zallafen.iptv.core.designsystem.component.WatchProgressRing (WatchProgressRing.kt:41)");
         }

         // The cast truncates after clamping: 0.756 gives 75, 1.4 gives 100 and -0.2 gives 0.
         int percent = (int)(RangesKt.coerceIn(progress, 0.0F, 1.0F) * 100.0F);
         // The caller's modifier is sized, clipped to a circle and filled with the surface color
         // at 0.55 alpha.
         Modifier boxModifier = BackgroundKt.background(ClipKt.clip(SizeKt.size(object, sizeDp2), RoundedCornerShapeKt.CircleShape), ColorPalette.withAlpha(ColorPalette.surface, 0.55F), RectangleShapeKt.getRectangleShape());
         Alignment alignment = Alignment.Companion.getCenter();
         // This is an inlined Box with a centered measure policy. Its layout node is created on
         // first insertion and reused on recomposition, and the key hash is written only when it
         // is new or differs from the remembered one.
         $composer.startReplaceableGroup(733328855);
         MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, $composer, 6);
         $composer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion.getClass();
         Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
         ComposableLambda materializerOf = LayoutKt.modifierMaterializerOf(boxModifier);
         if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         Composer updater = Updater.constructor_impl($composer);
         Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            CompositeKeyHashes.update(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
         }

         ContentMaterializer.materialize(0, materializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 2058660585);
         // The canvas gets a fresh Modifier with the same size, so the ring fills the box without
         // taking on the caller's other modifiers.
         Modifier modifier2 = SizeKt.size(companion, sizeDp2);
         $composer.startReplaceableGroup(1936211559);
         // A slot value of 4 for the stroke, either color or progress forces a new painter. The
         // modifier and size are left out because the painter reads its bounds from the DrawScope
         // when it draws. For example, progress going from 0.3 to 0.5 sets slot 0 to 4, so invalid
         // becomes 1.
         int invalid = (($dirty & 7168) == 2048 ? 1 : 0) | (($dirty & 458752) == 131072 ? 1 : 0) | ((57344 & $dirty) == 16384 ? 1 : 0) | (($dirty & 14) != 4 ? 0 : 1);
         Object remembered = $composer.rememberedValue();
         // Composer.Empty signals that nothing has been remembered yet, as on first composition.
         if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            float strokeWidth = strokeDp2;
            long ringTrackColor = trackColor2;
            long ringProgressColor = progressColor2;

            // Draws a full 360-degree track, then the progress arc starting at -90 degrees (twelve
            // o'clock) and sweeping the clamped progress times 360, so 0.25 sweeps 90 degrees.
            final class ProgressRingPainter extends Lambda implements Function1 {
               public ProgressRingPainter() {
                  super(1);
               }

               @Override
               public final Object invoke(Object drawScope) {
                  DrawScope $this$Canvas = (DrawScope)drawScope;
                  Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                  float stroke = DrawScopes.toPx($this$Canvas, strokeWidth);
                  // Half the stroke width insets the arc so the centered stroke stays inside the
                  // canvas: a 34 px canvas with a 3 px stroke gets a 31 px arc box at offset 1.5.
                  float radius = stroke / 2.0F;
                  long arcSize = androidx.compose.ui.geometry.SizeKt.Size(DrawScopes.width($this$Canvas) - stroke, DrawScopes.height($this$Canvas) - stroke);
                  long color = ringTrackColor;
                  long topLeft = OffsetKt.Offset(radius, radius);
                  Stroke style = DrawScopes.stroke(stroke, 0);
                  DrawScopes.drawArc($this$Canvas, color, 0.0F, 360.0F, topLeft, arcSize, 1.0F, style, null, 3);
                  DrawScopes.drawArc($this$Canvas, ringProgressColor, -90.0F, RangesKt.coerceIn(progress, 0.0F, 1.0F) * 360.0F, OffsetKt.Offset(radius, radius), arcSize, 1.0F, DrawScopes.stroke(stroke, 0), null, 3);
                  return Unit.INSTANCE;
               }
            }

            remembered = new ProgressRingPainter();
            $composer.updateRememberedValue(remembered);
         }

         Function1 paint = (Function1)remembered;
         $composer.endReplaceableGroup();
         CanvasKt.Canvas(modifier2, paint, $composer, 0);
         // The label is drawn after the canvas in the centered Box, so it sits over the middle of
         // the ring. Its font family comes from the LocalAppFontFamily composition local.
         TextComponent.text(percent + "%", null, ColorPalette.primary, TextUnitKt.getSp(8), null, FontWeight.Companion.getMedium(), $composer.consume(ThemedContentKt.getLocalAppFontFamily()), 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200064, 0, 130962);
         if (ComposerGroups.endContentGroups($composer)) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
      // A null result means no restart scope was recorded for this call, so no restarter is
      // registered.
      if (scopeUpdate != null) {
         Modifier finalModifier = object;
         float finalSizeDp = sizeDp2;
         float finalStrokeDp = strokeDp2;
         long finalProgressColor = progressColor2;
         long finalTrackColor = trackColor2;

         final class ProgressRingRestarter extends Lambda implements Function2 {
            public ProgressRingRestarter() {
               super(2);
            }

            @Override
            public final Object invoke(Object composer, Object changed) {
               Composer restartComposer = (Composer)composer;
               ((Number)changed).intValue();
               // Reruns with the captured arguments and the original $default. The lowest bit, set
               // by $changed | 1, is the bit the skip test requires to be clear.
               WatchProgressRingKt.WatchProgressRing(progress, finalModifier, finalSizeDp, finalStrokeDp, finalProgressColor, finalTrackColor, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
               return Unit.INSTANCE;
            }
         }

         scopeUpdate.updateScope(new ProgressRingRestarter());
      }

   }
}

/*
 * A four-argument function object that serves as the body of a navigation destination in Compose.
 * invoke casts its raw arguments (animated scope, back stack entry, composer, change flags) and
 * forwards them to render. render checks that the scope and entry are non-null, wraps its work in
 * Compose trace events when tracing is active, and shows the series route with the stored integer
 * callback.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import com.zallafen.iptv.feature.series.impl.SeriesScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesScreenContent extends Lambda implements Function4 {
   public final Function1<Integer, Unit> content;

   public SeriesScreenContent(Function1<Integer, Unit> handler) {
      super(4);
      this.content = handler;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      // The change flags must arrive as a Number; any other argument type makes the cast throw
      // ClassCastException.
      this.render((AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void render(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      Intrinsics.checkNotNullParameter(it, "it");
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(204637723, $changed, -1, "com.zallafen.iptv.feature.series.impl.navigation.seriesScreen.<anonymous> (SeriesNavigation.kt:15)");
      }

      // The null second argument with default mask 2 makes SeriesRoute use the default for its
      // second parameter, and 0 passes no change information.
      SeriesScreenKt.SeriesRoute(this.content, null, $composer, 0, 2);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

   }
}

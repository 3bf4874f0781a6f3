/*
 * Exposes the system animator duration scale as one shared StateFlow per Context, and reads a
 * view's Compose composition context from its tag. Each flow starts from the current global
 * setting, or 1.0 if it is unset. While subscribed, it is driven by a content observer that
 * signals a conflated channel on the main looper.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.CompositionContext
import com.streambuzz.leopro.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.util.LinkedHashMap

val flows = LinkedHashMap<Context, StateFlow<Float>>()

fun animationScaleFlow(context: Context): StateFlow<Float> {
  // Locking the map means that concurrent callers with the same Context get one flow rather than
  // two.
  return synchronized(flows) {
    flows.getOrPut(context) {
      val contentResolver = context.contentResolver
      val uri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
      // Conflated, so a burst of change signals collapses into one pending signal.
      val valueChanged = Channel<Unit>(Channel.CONFLATED)
      val observer = AnimatorScaleObserver(valueChanged, createHandler(Looper.getMainLooper()))
      flow(AnimatorScaleFlow(contentResolver, uri, observer, valueChanged, context))
        .stateIn(
          scope = MainScope(),
          started = SharingStarted.WhileSubscribed(),
          initialValue =
            Settings.Global.getFloat(
              context.contentResolver,
              Settings.Global.ANIMATOR_DURATION_SCALE,
              1.0f
            )
        )
    }
  }
}

fun findCompositionContext(view: View): CompositionContext? {
  return view.getTag(R.id.androidx_compose_ui_view_composition_context) as? CompositionContext
}

package unnamed

import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object HostLocal {

    /**
     * CompositionLocal for passing the HostView; defaults to null.
     */
    val LocalHostView: ProvidableCompositionLocal<HostView?> = compositionLocalOf { null }

    /**
     * Returns the provided HostView, else looks for it through the view hierarchy
     * and then through the context chain.
     */
    @Composable
    fun current(): HostView? {
        // An explicitly provided HostView takes precedence over both lookups.
        val direct = LocalHostView.current
        if (direct != null) return direct

        // Fallback: Search through view hierarchy
        val localView = LocalView.current
        // The walk stops at the first parent that is not a View, and the nearest HostView ancestor
        // wins.
        val found = generateSequence(localView) { it.parent as? View }.mapNotNull { it as? HostView }.firstOrNull()
        if (found != null) return found

        // Fallback: Traverse context
        var context = LocalContext.current
        // The first context that is not a ContextWrapper ends the loop without being checked.
        while (context is ContextWrapper) {
            if (context is HostView) return context
            context = context.baseContext
        }
        return null
    }
}

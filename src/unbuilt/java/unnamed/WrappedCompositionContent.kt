/*
 * Provides screen locals to the given content, registers the composition with an inspection table
 * tag when one is set, and runs the screen's event loop for as long as the view stays the same.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import com.streambuzz.leopro.R

@Suppress("UNCHECKED_CAST")
@Composable
internal fun CompositionContent.WrappedCompositionContent(content: @Composable () -> Unit) {
    val view = this.screen
            val inspectionTable = view.getTag(R.id.inspection_slot_table_set)
            // falls back to the tag set on the parent view
            val set = (inspectionTable as? MutableSet<CompositionData>) ?: run {
                val insTable = (view.parent as? View)?.getTag(R.id.inspection_slot_table_set)
                insTable as? MutableSet<CompositionData>
            }
            if (set != null) {
                set.add(currentComposer.compositionData)
                currentComposer.collectParameterInformation()
            }
            // Keyed on the view, so the loop is cancelled and restarted if the view changes.
            LaunchedEffect(view) {
                screen.eventDispatcher.runEventLoop()
            }
            CompositionLocalProvider(
                LocalInspectionTables provides set
            ) {
                ScreenLocals.Provide(this.screen, content)
            }
}

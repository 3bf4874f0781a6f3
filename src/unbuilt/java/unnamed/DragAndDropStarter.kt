/*
 * Starts a drag from the wrapped receiver. It builds a DensityScale from the receiver's display
 * density and font scale, wraps it with shadowSize.ulov and the draw callback in a DragShadow, and
 * picks the start call by API level.
 */
package unnamed

import android.os.Build
import androidx.compose.ui.draganddrop.DragAndDropTransferData

/** Function reference to the receiver's startDrag. */
class DragAndDropStarter(private val receiver: DragAndDropView) :
    (DragAndDropTransferData, cw2, (DragEventData) -> Boolean) -> Boolean {
    override fun invoke(
        transferData: DragAndDropTransferData,
        shadowSize: cw2,
        drawShadow: (DragEventData) -> Boolean
    ): Boolean {
        val resources = receiver.context.resources
        val density = DensityScale(resources.displayMetrics.density, resources.configuration.fontScale)

        val shadowBuilder = DragShadow(density, shadowSize.ulov, drawShadow)

        // On API 24 (N) and later the call goes through DragAndDropHelper with the transfer data.
        // Older levels call receiver.startDrag with null data, null local state and zero flags, so
        // transferData is not used there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DragAndDropHelper.startDrag(receiver, transferData, shadowBuilder)
        } else {
            return receiver.startDrag(null, shadowBuilder, null, 0)
        }
    }
}

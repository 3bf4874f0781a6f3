/*
 * A zero-size view group whose children are visible only while it draws them. getChildCount
 * reports zero unless drawingChildren is set, so passes outside drawing see no children, and
 * dispatchDraw sets that flag only around the actual draw.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewLayer
import com.streambuzz.leopro.R

open class LayerDrawGroup(
    context: Context
) : ViewGroup(context) {
    var drawingChildren = false

    init {
        clipChildren = false
        setTag(R.id.hide_in_inspector_tag, true)
    }

    final override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // No-op
    }

    final override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        setMeasuredDimension(0, 0)
    }

    override fun getChildCount(): Int {
        val count = if (drawingChildren) {
            super.getChildCount()
        } else {
            0
        }
        return count
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Uses the superclass count because the overridden one returns zero at this point.
        val childCount = super.getChildCount()
        var index = 0

        while (index < childCount) {
            val child = getChildAt(index)
            // Each child must be a ViewLayer or the cast throws; the first child with rehhnxfb set
            // triggers one draw of all children, and if none has it nothing is drawn.
            if ((child as ViewLayer).rehhnxfb) {
                drawingChildren = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    // Reset even if drawing throws, so later passes again see no children.
                    drawingChildren = false
                }
                break
            }
            ++index
        }
    }

    fun drawChild(
        canvas: h9,
        child: View,
        drawingTime: Long
    ) {
        super.drawChild(dqx.ulov(canvas), child, drawingTime)
    }
}

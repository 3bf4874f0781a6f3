/*
 * Stateless draw-behind callback that converts the strip width from 2 dp to pixels on each draw.
 * At density 3 the strip is 6 px wide and starts at the width minus 6.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object DrawBehindGradientLambda : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val lineWidth = with(drawScope) { 2.dp.toPx() }
        // Translucent strip along the right edge
        drawScope.drawRect(
            Color.White.copy(alpha = 0.3f), Offset(drawScope.size.width - lineWidth, 0f),
            Size(lineWidth, drawScope.size.height)
        )
    }
}

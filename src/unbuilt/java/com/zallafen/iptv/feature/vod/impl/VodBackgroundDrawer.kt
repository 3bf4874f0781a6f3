/*
 * Renders a separator into a DrawScope using the theme base colour at 0.08 alpha.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import unnamed.ColorTheme

// Draws a faint 1dp line along the bottom edge.
private object VodBackgroundDrawer : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Both ends sit at y = size.height, so a 300x48 px area gets a line from (0, 48) to (300,
        // 48); 1dp becomes pixels via the scope's density.
        scope.drawLine(
            color = ColorTheme.withAlpha(ColorTheme.base, 0.08f),
            start = Offset(0f, scope.size.height),
            end = Offset(scope.size.width, scope.size.height),
            strokeWidth = with(scope) { 1.dp.toPx() }
        )
    }
}

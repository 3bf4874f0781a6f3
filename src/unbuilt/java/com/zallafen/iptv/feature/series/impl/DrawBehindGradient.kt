package com.zallafen.iptv.feature.series.impl

import unnamed.ColorTheme
import unnamed.DrawingScope
import unnamed.StringFormatter
import unnamed.cw2

/**
 * Dibuja una línea fina y sutil en el borde inferior
 * */
val DrawBehindGradient: (DrawingScope) -> Unit = {
    it.drawLine(
        ColorTheme.withAlpha(ColorTheme.baseColor, 0.08f),
        StringFormatter.pointOf(0f, cw2.vdb(it.packedSize())),
        StringFormatter.pointOf(cw2.vdok(it.packedSize()), cw2.vdb(it.packedSize())),
        it.toPixels(1)
    )
}

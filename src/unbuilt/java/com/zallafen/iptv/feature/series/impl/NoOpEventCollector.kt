package com.zallafen.iptv.feature.series.impl

import unnamed.TapGestures
import unnamed.TouchScope

/**
 * Detecta toques sin ejecutar ninguna acción
 */
suspend fun noOpEventCollector(scope: TouchScope) {

    // Taps are detected but the handler is empty, so nothing changes.
    TapGestures.detect(scope) {}

}

/*
 * Turns each activation's mode into a display label.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class ModeLabelCollector(private val collector: FlowCollector<String>, private val model: DashboardViewModel) : FlowCollector<DeviceActivation?> {
    override suspend fun emit(value: DeviceActivation?) {
        // Trimming and lowercasing with Locale.ROOT make " XTREAM " match "xtream" whatever the
        // device locale; a null activation or mode stays null and falls through to the dash.
        val mode = value?.mode?.trim()?.lowercase(Locale.ROOT)
        // Portal and Stalker modes are both shown as a MAC portal
        val label = when (mode) {
            "xtream" -> "Xtream"
            "portal", "stalker" -> "MAC Portal"
            else -> "—"
        }
        collector.emit(label)
    }
}

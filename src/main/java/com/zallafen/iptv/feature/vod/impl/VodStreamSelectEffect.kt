/*
 * Selects the first stream of the list only when no stream is chosen yet; with an empty list
 * nothing happens.
 */
package com.zallafen.iptv.feature.vod.impl

import com.zallafen.iptv.core.model.VodStream

private fun VodStreamSelectEffect(
    stream: VodStream?,
    list: List<VodStream>,
    onSelect: (VodStream) -> Unit
) {
    if (stream == null) {
        if (list.isNotEmpty()) {
            onSelect(list.first())
        }
    }
}

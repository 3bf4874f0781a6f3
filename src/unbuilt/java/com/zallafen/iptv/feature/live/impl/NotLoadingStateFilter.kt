/*
 * Predicate that passes every playback state except Loading.
 */
package com.zallafen.iptv.feature.live.impl

import unnamed.PlaybackState

class NotLoadingStateFilter {

    fun test(state: PlaybackState): Boolean =
        state !is PlaybackState.Loading
}

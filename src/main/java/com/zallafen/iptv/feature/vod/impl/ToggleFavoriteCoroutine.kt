/*
 * Flips the favorite flag of one VOD item as a suspending body, running the preferences write on
 * the preferences' own I/O dispatcher and then resuming in the caller's context.
 */
package com.zallafen.iptv.feature.vod.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Coroutine body launched by VodDetailViewModel.toggleFavorite. */
class ToggleFavoriteCoroutine(
    private val viewModel: VodDetailViewModel,
    private val itemId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = viewModel.userPreferences
        withContext(preferences.ioDispatcher) { preferences.toggleFavoriteVod(itemId) }
    }
}

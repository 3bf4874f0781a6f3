/*
 * Packs the hidden category ids, favourite stream ids and locked category ids into one Triple,
 * which the combined transform destructures.
 */
package com.zallafen.iptv.feature.live.impl

class ThreeSetsCombiner {

    fun combine(
        hiddenCategoryIds: Set<String>,
        favoriteStreamIds: Set<Int>,
        lockedCategoryIds: Set<String>
    ): Triple<Set<String>, Set<Int>, Set<String>> =
        Triple(hiddenCategoryIds, favoriteStreamIds, lockedCategoryIds)
}

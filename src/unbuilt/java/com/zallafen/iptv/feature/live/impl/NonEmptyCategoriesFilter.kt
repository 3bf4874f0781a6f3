/*
 * Predicate that passes only category lists with at least one entry.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category

class NonEmptyCategoriesFilter {

    fun test(categories: List<Category>): Boolean =
        categories.isNotEmpty()
}

/*
 * Builds the live screen's success state from nine latest values. Each slot is cast by its
 * position, so the slot order must match the order of the combined flows. Categories are filtered
 * by the hidden set, reordered and overridden, then split by adult names. The selection may be
 * moved and written back to the model. Streams are then chosen by search, favourites or category,
 * and the result is emitted.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.flow.FlowCollector
import unnamed.OverrideApplier
import unnamed.UserPreferences

class CombinedStreamsTransform(
    private val model: LiveViewModel
) {

    suspend fun transform(
        collector: FlowCollector<LiveState.Success>,
        values: Array<Any?>
    ) {
        val categories = values[0] as List<Category>
        val streams = values[1] as List<LiveStream>
        val selectedId = values[2] as String?
        val trimmedQuery = (values[3] as String).trim()
        val (hidden, favs, locked) = values[4] as Triple<Set<String>, Set<Int>, Set<String>>
        @Suppress("UNCHECKED_CAST")
        val order = values[5] as List<String>
        @Suppress("UNCHECKED_CAST")
        val chOrder = values[6] as Map<String, List<String>>
        val catOverride = values[7] as CategoryTypeOverride?
        val showHidden = values[8] as Boolean
        // Search starts only at three trimmed characters: "ne" keeps the category view, while
        // "new" switches to search.
        val isSearching = trimmedQuery.length >= 3

        // 1. Filtrar ocultas y aplicar orden
        var visible = categories.filter { it.id !in hidden }
        // Categories named in the saved order go after all others. With order ["b","a"] and
        // visible [a,b,c], the map is {b=0,a=1} and the result is [c,b,a].
        if (order.isNotEmpty()) {
            val orderMap = order.withIndex().associate { (i, id) -> id to i }
            val ordered = visible.filter { it.id in orderMap }.sortedBy { orderMap[it.id] }
            val unordered = visible.filter { it.id !in orderMap }
            visible = unordered + ordered
        }

        // 2. Collect adult category ids
        val adultCategoryIds = categories.filter { cat ->
            UserPreferences.AdultCategoryFilter.isAdultCategory(cat.name)
        }.map { it.id }.toSet()

        // 3. Apply overrides
        val baseVisible = OverrideApplier.applyOverride(ArrayList(visible), catOverride)

        // 4. Apply hidden filter
        var effectiveCategories = when {
            // Adult mode lists only adult categories from the un-overridden visible list. It takes
            // the name and logo from the matching override item when they are non-blank.
            showHidden -> {
                visible.filter { it.id in adultCategoryIds }
                    .map { cat ->
                        val ct = catOverride?.items?.get(cat.id)
                        var r = cat
                        if (ct != null) {
                            if (ct.name?.isNotBlank() == true) r = r.copy(name = ct.name)
                            if (ct.logo?.isNotBlank() == true) r = r.copy(icon = ct.logo)
                        }
                        r
                    }
            }
            else -> baseVisible.filter { it.id !in adultCategoryIds }
        }

        // 5. If selected category was hidden, relocate
        var effectiveId = selectedId
        // A selected category that has been hidden is replaced by the first effective category, if
        // there is one. This check never applies to favourites.
        if (effectiveId != null && effectiveId != "favorites" && effectiveId in hidden &&
            effectiveCategories.isNotEmpty()) {
            // The model is updated before emitting, so the highlighted id emitted below matches
            // the new selection.
            model.selectedCategoryId.value = effectiveCategories.first().id
            effectiveId = effectiveCategories.first().id
        }

        // 6. Compute displayed streams
        val displayed = when {
            // Search covers streams from every category, but it always leaves out adult
            // categories, even in adult mode.
            isSearching -> streams.asSequence()
                .filter { it.name.contains(trimmedQuery, ignoreCase = true) && it.categoryId !in adultCategoryIds }
                .toList()
            // Favourites from adult categories appear only in adult mode.
            effectiveId == "favorites" -> streams
                .filter { it.id in favs }
                .filter { showHidden || it.categoryId !in adultCategoryIds }
            effectiveId != null -> {
                var filtered = streams.filter { it.categoryId == effectiveId }
                val order = chOrder[effectiveId]
                // Stream ids are ints while the saved order holds strings, so ids are compared as
                // strings. Unlisted streams come first, as with categories.
                if (!order.isNullOrEmpty()) {
                    val orderIdx = order.withIndex()
                        .associate { (i, id) -> id to i }
                    val ordered = filtered
                        .filter { it.id.toString() in orderIdx }
                        .sortedWith(StreamOrderComparator(orderIdx))
                    val unordered = filtered.filter { it.id.toString() !in orderIdx }
                    filtered = unordered + ordered
                }
                filtered
            }
            else -> streams
        }

        collector.emit(
            // LiveState is Java: its arguments go by position (categories, streams, selected id,
            // query, streams query, favourites, locked ids, highlighted id, adult mode).
            LiveState.Success(
                ArrayList(effectiveCategories),
                displayed,
                effectiveId,
                trimmedQuery,
                trimmedQuery,
                favs,
                locked,
                model.selectedCategoryId.value,
                showHidden
            )
        )
    }
}

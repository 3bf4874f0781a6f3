/*
 * Applies a per-type category override in three steps. Hidden categories are dropped, non-blank
 * names and logos replace the originals, and then the override's order list rearranges the result.
 * A null override returns the list untouched, and an empty order skips the reordering.
 */
package unnamed

import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.core.model.Category

object OverrideApplier {

    /**
     * Appends one element the way joinToString does. A transform takes precedence, CharSequences
     * and null go in directly (StringBuilder writes null as "null"), Chars are appended as
     * characters, and anything else goes through toString.
     */
    fun appendElement(
        builder: StringBuilder,
        element: Any?,
        transform: ((Any?) -> CharSequence)?
    ) {
        when {
            transform != null -> builder.append(transform(element))
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }

    fun applyOverride(
        categories: List<Category>,
        override: CategoryTypeOverride?
    ): List<Category> {
        if (override == null) {
            return categories
        }

        val visibleCategories = categories.filterNot { category ->
            override.items[category.id]?.hidden == true
        }

        val patchedCategories = visibleCategories.map { category ->
            val patch = override.items[category.id] ?: return@map category
            category.copy(
                name = patch.name?.takeIf { value -> value.isNotBlank() } ?: category.name,
                icon = patch.logo?.takeIf { value -> value.isNotBlank() } ?: category.icon
            )
        }

        if (override.order.isEmpty()) {
            return patchedCategories
        }

        // If an id appears twice in order, associate keeps its last index.
        val positionById = override.order.withIndex().associate { indexedValue ->
            indexedValue.value to indexedValue.index
        }
        val known = patchedCategories.filter { category -> positionById.containsKey(category.id) }
        val knownSorted = known.sortedBy { category -> positionById[category.id] }
        val unknown = patchedCategories.filterNot { category -> positionById.containsKey(category.id) }
        // Categories absent from the order come first, in their existing order, followed by the
        // listed ones sorted by position. For example, order [b, a] with categories [a, c, b]
        // yields [c, b, a].
        return unknown + knownSorted
    }
}

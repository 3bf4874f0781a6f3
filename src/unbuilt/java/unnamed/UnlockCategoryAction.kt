/*
 * Removes one category from the comma list under key and writes the rest back; a category not
 * present leaves the set unchanged.
 */
package unnamed

class UnlockCategoryAction(
    private val key: TypedKeyStore.Key<String>,
    private val category: String,
) {
    suspend operator fun invoke(scope: MutablePreferences) {
        val locked = unnamed.CollectionUtils.parseCommaList(scope[key]).toMutableSet()
        locked.remove(category)
        scope[key] = unnamed.CollectionUtils.joinCommaList(locked)
    }
}

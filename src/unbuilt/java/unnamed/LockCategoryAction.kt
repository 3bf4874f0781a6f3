/*
 * Adds one category to the comma list stored under key; the set makes locking an already locked
 * category add nothing.
 */
package unnamed

class LockCategoryAction(
    private val key: TypedKeyStore.Key<String>,
    private val category: String,
) {
    suspend operator fun invoke(scope: MutablePreferences) {
        val locked = unnamed.CollectionUtils.parseCommaList(scope[key]).toMutableSet()
        locked.add(category)
        scope[key] = unnamed.CollectionUtils.joinCommaList(locked)
    }
}

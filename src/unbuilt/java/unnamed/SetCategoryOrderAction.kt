/*
 * Overwrites the value under key with the order, comma-joined, ignoring the old value.
 */
package unnamed

class SetCategoryOrderAction(
    private val key: TypedKeyStore.Key<String>,
    private val order: List<String>,
) {
    suspend operator fun invoke(scope: MutablePreferences) {
        scope[key] = order.joinToString(",")
    }
}

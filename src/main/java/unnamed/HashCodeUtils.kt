package unnamed

/**
 * The step of a data class's hashCode that the decompiled value classes call: the running hash
 * plus the field's hash, times the multiplier (31).
 */
object HashCodeUtils {
    @JvmStatic
    fun combine(value: Any, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}

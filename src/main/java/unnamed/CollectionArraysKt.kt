/*
 * Copies a collection into an array, growing or trimming it to match what the iterator actually
 * yields; collection.size is used only as the starting capacity. copyToArray reuses the caller's
 * array when it fits and otherwise makes one of the same component type. checkWindowSizeStep
 * validates window arguments.
 */
package unnamed

fun <T> copyToArray(collection: Collection<T>, array: Array<T?>): Array<T?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // The null after the last element marks where the copied elements end; for an empty
            // collection that is slot 0.
            array[0] = null
        }
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    var index = 0
    // Reflection keeps the runtime element type of the caller's array.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            } else {
                // Grow by about 1.5x, capped just below Int.MAX_VALUE
                var newSize = (3 * index + 1) ushr 1
                // For example, index 4 gives 13 ushr 1 = 6. Once 3 * index wraps past 32 bits,
                // newSize is no longer above index, so the cap is used.
                if (newSize <= index) {
                    newSize = Int.MAX_VALUE - 2
                    if (index >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(newSize)
            }
        } else if (!iterator.hasNext()) {
            break
        }
    }

    return if (result === array) {
        // This branch is reached only after the break, so index is below the array length and this
        // slot exists.
        array[index] = null
        array
    } else {
        result.copyOf(index)
    }
}

/**
 * Throws IllegalArgumentException unless both values are positive. The message names a single
 * value when size equals step.
 */
fun checkWindowSizeStep(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        if (size == step) "size $size must be greater than zero." else "Both size $size and step $step must be greater than zero."
    }
}

val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun <T> toObjectArray(collection: Collection<T>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }

    var collectionSize = 0
    var result = arrayOfNulls<Any>(size)

    while (true) {
        result[collectionSize++] = iterator.next()
        if (collectionSize >= result.size) {
            if (!iterator.hasNext()) {
                return result
            } else {
                // Grow by about 1.5x, capped just below Int.MAX_VALUE
                var newSize = (3 * collectionSize + 1) ushr 1
                if (newSize <= collectionSize) {
                    newSize = Int.MAX_VALUE - 2
                    if (collectionSize >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(newSize)
            }
        } else if (!iterator.hasNext()) {
            break
        }
    }

    // Trims spare capacity; for example, size 5 with only 3 elements yields an array of length 3.
    return result.copyOf(collectionSize)
}

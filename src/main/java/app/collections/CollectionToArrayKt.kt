/*
 * Copies a collection into an object array, sized from the reported size but filled by following
 * the iterator, so the result length always matches how many elements were actually iterated.
 * toObjectArray always returns a new array or the shared empty one. toObjectArrayWithBuffer fills
 * the caller's array when it is big enough, and otherwise creates one of the same component type.
 * Both grow the array by about half when the iterator outruns it, and trim it when the iterator
 * stops early.
 */
package app.collections

fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                // The array is full. If iteration is finished, it is returned untrimmed; otherwise
                // it grows, for example next 4 gives (13 ushr 1) = 6.
                if (next >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (next * 3 + 1) ushr 1
                    // For very large counts the multiplication wraps and gives no growth, so the
                    // size is capped, and an error is thrown once the cap is reached.
                    if (newSize <= next) {
                        if (next >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended before the reported size, so the array is trimmed to the
                    // count read.
                    return result.copyOf(next)
                }
                i = next
            }
        }
    }
    return EMPTY_ARRAY
}

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

@Suppress("UNCHECKED_CAST")
fun Collection<*>.toObjectArrayWithBuffer(buffer: Array<Any?>?): Array<Any?> {
    // A null buffer is rejected with NullPointerException.
    val array = buffer ?: throw NullPointerException()
    val size = this.size
    if (size == 0) {
        // For an empty collection, a null in slot 0 marks that no elements follow.
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val iterator = iterator()
    if (iterator.hasNext()) {
        // The buffer is reused only if the reported size fits; otherwise reflection creates a new
        // array with the buffer's component type.
        var result: Array<Any?> = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            val next = i + 1
            result[i] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by about half, capped just below Int.MAX_VALUE
                var newSize = (next * 3 + 1) ushr 1
                if (newSize <= next) {
                    if (next >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // Mark the end of the elements inside the caller's array
                    array[next] = null
                    return array
                }
                return result.copyOf(next)
            }
            i = next
        }
    }
    if (array.isNotEmpty()) array[0] = null
    return array
}

/*
 * Copies a collection into an array without assuming that size() stays accurate during iteration.
 * The array is sized from size(), grows by about half when more elements arrive, and is trimmed or
 * null-marked when fewer arrive.
 */
package xb

object ArrayUtils
{
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val arrayLength = collection.size
        // Every empty result shares this one zero-length array.
        if (arrayLength == 0) return EMPTY_ARRAY

        val it = collection.iterator()
        if (!it.hasNext()) return EMPTY_ARRAY

        var res = arrayOfNulls<Any>(arrayLength)
        var i = 0
        while (true) {
            res[i] = it.next()
            i += 1
            if (i >= res.size) {
                if (!it.hasNext()) return res

                // grow array
                var newLen = (i * 3 + 1).ushr(1) // 1.5x
                // A result not above i means i * 3 + 1 overflowed, so growth falls back to a cap
                // just under Int.MAX_VALUE, and an array already at that cap cannot grow.
                if (newLen <= i) { // overflow
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newLen = Int.MAX_VALUE - 2 // almost Int.MAX_VALUE
                }
                res = res.copyOf(newLen)
            } else if (!it.hasNext()) {
                // If size() reported 5 but only 3 elements arrive, the result is a copy of exactly
                // 3.
                return res.copyOf(i) // trim
            }
        }
    }

    @JvmStatic
    fun <T> toArray(collection: Collection<*>, array: Array<T?>): Array<T?> {
        val arrayLength = collection.size
        if (arrayLength == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        // The caller's array is filled in place when it is large enough; otherwise a new array of
        // its runtime component type is made.
        var res = if (arrayLength <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, arrayLength) as Array<T?>

        var i = 0
        while (true) {
            res[i] = it.next() as T?
            i += 1

            if (i >= res.size) {
                if (!it.hasNext()) return res

                // grow array
                var newLen = (i * 3 + 1).ushr(1) // 1.5x
                if (newLen <= i) { // overflow
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newLen = Int.MAX_VALUE - 2 // almost Int.MAX_VALUE
                }
                res = res.copyOf(newLen)
            } else if (!it.hasNext()) {
                // When the caller's array has spare slots, a null after the last element marks the
                // end; an exact fit is returned with no marker.
                if (res === array) {
                    array[i] = null // null-terminate the list
                    return array
                }
                return res.copyOf(i) // trim
            }
        }
    }
}

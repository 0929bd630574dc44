/*
 * Iterates a GeneratorSequence lazily: the first value comes from getInitialValue, each later one
 * from getNextValue of the previous value, and iteration ends at the first null.
 */
package app.sequence

import java.util.NoSuchElementException

class GeneratorIterator<T : Any>(private val generator: GeneratorSequence<T>) : Iterator<T> {
    /**
     * -2 means not started, -1 means a value was taken and the next is due, 0 means finished, and
     * 1 means a value is ready.
     */
    private var state = -2
    private var nextValue: T? = null

    private fun computeNext() {
        nextValue = if (state == -2) {
            generator.getInitialValue()
        } else {
            generator.getNextValue(nextValue!!)
        }
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        state = -1
        return result
    }
}

package app.sequence

/**
 * generateSequence's sequence (kotlin.sequences.GeneratorSequence, private in the library): the
 * first value, then each next one from the one before, until null. GeneratorIterator walks it.
 */
class GeneratorSequence<T : Any>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}

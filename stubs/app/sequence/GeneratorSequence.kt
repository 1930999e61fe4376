// Stand-in for the Kotlin stdlib's GeneratorSequence (private in kotlin.sequences): the sequence GeneratorIterator walks.
package app.sequence

internal class GeneratorSequence<T>(
    val initializer: () -> T?,
    val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}

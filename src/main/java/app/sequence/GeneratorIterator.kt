package app.sequence

import java.util.NoSuchElementException

internal class GeneratorIterator<T>(
    /**
     * a generator used for iteration
     */
    private val generator: GeneratorSequence<T>
) : Iterator<T> {

    /**
     * iterator state
     * <br>
     * -2 -> seeding the iteration
     * <br>
     * -1 -> nextValue must be computed
     * <br>
     * 0  -> no more values available
     * <br>
     * 1  -> nextValue is ready
     */
    private var state = -2

    /**
     * current value of this iterator
     */
    private var nextValue: T? = null

    /**
     * computes the next value
     * <br>
     * uses either `initializer` to seed iteration
     * <br>
     * or `nextFunction` to get the next value of iteration
     */
    private fun computeNext() {
        if (state == -2) {
            nextValue = generator.initializer()
        } else {
            // nextValue is non-null here: state -1 is only set after a value was returned, so each
            // step is built from the previous element.
            nextValue = generator.nextFunction(nextValue!!)
        }
        // A null from initializer or nextFunction ends iteration for good, so the sequence can
        // never yield null elements.
        state = if(nextValue == null) 0 else 1
    }

    /**
     * whether iterator have next value or not
     */
    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    /**
     * @return next value of iterator
     * @throws NoSuchElementException when there are no more values to return
     */
    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        } else {
            val result = nextValue!! as T
            // Resetting to -1 makes the next call compute a fresh value, while repeated hasNext
            // calls before it return the same cached one.
            state = -1
            return result
        }
    }
}

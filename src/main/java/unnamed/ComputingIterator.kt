package unnamed

import java.util.NoSuchElementException

abstract class ComputingIterator<T> : Iterator<T> {
    private enum class State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }

    private var state: State
    private var nextValue: T? = null
    init {
        state = State.NOT_READY
    }
    /**
     * Computes the next value; implementations must call `setNext(T)` or `done()` before returning.
     */
    protected abstract fun computeNext()

    override operator fun hasNext(): Boolean {
        return when (state) {
            State.DONE -> false
            State.READY -> true
            // Reached when computeNext threw or returned without calling setNext or done.
            State.FAILED -> throw IllegalArgumentException("hasNext called when the iterator is in the FAILED state.")
            State.NOT_READY -> tryToComputeNext()
        }
    }

    /**
     * Returns the next element from the iterator.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun next(): T {
        return if (state == State.READY) {
            // NOT_READY makes the following hasNext compute a fresh value.
            state = State.NOT_READY
            nextValue as T
        } else if (state != State.DONE && tryToComputeNext()) {
            state = State.NOT_READY
            nextValue as T
        } else {
            throw NoSuchElementException()
        }
    }

    private fun tryToComputeNext(): Boolean {
        state = State.FAILED

        // ^ pre-emptively set state to FAILED in case we encounter an exception
        computeNext()
        // If computeNext called neither setNext nor done, state stays FAILED and the next hasNext
        // throws.
        return state === State.READY
    }

    /** Signal that we are done iteration.  */
    protected fun done() {
        // DONE is final; hasNext returns false and next throws from then on.
        state = State.DONE
    }

    /**
     * Called by the implementation of computeNext to set the current value to be returned.
     */
    protected fun setNext(value: T) {
        nextValue = value
        state = State.READY
    }
}

package unnamed

/**
 * Provides the current epoch time in milliseconds.
 */
object TimeProvider {

    /**
     * Defaults to wall-clock time, which can jump if the system clock changes.
     */
    private var currentTimeFunction: Function0<Long> = System::currentTimeMillis

    /**
     * Returns the result of [currentTimeFunction].
     *
     * @return the epoch time in milliseconds
     */
    fun currentTimeMillis(): Long {

        return currentTimeFunction()

    }
}

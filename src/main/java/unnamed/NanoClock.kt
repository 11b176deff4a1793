package unnamed

/**
 * A clock that returns the elapsed time using the device's monotonic clock with nanosecond precision in nanoseconds.
 *
 * @see System.nanoTime
 */
object NanoClock : Clock() {
    /**
     * Monotonic, so only the difference between two readings is meaningful.
     */
    override fun now(): Long = System.nanoTime()
}

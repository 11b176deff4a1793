/*
 * Exposes the platform time source through a ComparableTimeMark value class that wraps a raw Long
 * reading. PlatformTimeSource computes both elapsed time and the differences between marks.
 * Subtraction rejects marks that come from other sources.
 */
package unnamed

import kotlin.time.ComparableTimeMark
import kotlin.time.Duration

internal object MonotonicTimeSource {
    /**
     * Returns a time mark for the current reading of the platform time source.
     */
    fun markNow(): ValueTimeMark = PlatformTimeSource.markNow()

    override fun toString(): String = PlatformTimeSource.toString()

    @JvmInline
    internal value class ValueTimeMark internal constructor(internal val reading: Long) : ComparableTimeMark {
        override fun elapsedNow(): Duration = PlatformTimeSource.elapsedFrom(this)
        override operator fun compareTo(other: ComparableTimeMark): Int = super<ComparableTimeMark>.compareTo(other)
        override operator fun minus(other: ComparableTimeMark): Duration {
            if (other !is ValueTimeMark) {
                throw IllegalArgumentException(
                    "Subtracting or comparing time marks from different time sources is not possible: $this and $other"
                )
            }
            // After the type check, this call resolves to the ValueTimeMark overload below, not
            // back to this method.
            return this - other
        }

        operator fun minus(other: ValueTimeMark): Duration = PlatformTimeSource.differenceBetween(this, other)
    }
}

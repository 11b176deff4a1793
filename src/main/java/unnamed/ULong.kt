/*
 * Wraps a Long as an unsigned 64-bit value, with comparison and base-10 printing delegated to
 * UnsignedMath.
 */
package unnamed

@JvmInline
value class ULong(val value: Long) : Comparable<ULong> {
    override fun compareTo(other: ULong): Int = UnsignedMath.ulongCompare(value, other.value)

    override fun toString(): String = UnsignedMath.ulongToString(value, 10)

    companion object {
    }
}

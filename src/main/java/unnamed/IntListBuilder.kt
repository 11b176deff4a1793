/*
 * Collects UInt values into a growing array, counting the passed buffer's contents as already
 * added, and copies out the filled part on build.
 */
package unnamed

import kotlin.collections.builders.ListBuilder

internal class IntListBuilder(bufferWithData: UIntArray) : ListBuilder<UIntArray>() {
    private var data: UIntArray = bufferWithData

    override var size: Int = data.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (data.size < minCapacity) {
            // Grows to the larger of the request and double the current length, so a 4-slot buffer
            // asked for 10 becomes 10 slots.
            data = data.copyOf(minCapacity.coerceAtLeast(data.size * 2))
        }
    }

    fun append(value: UInt) {
        ensureCapacity()
        data[size++] = value
    }

    override fun build(): UIntArray = data.copyOf(size)
}

/*
 * An index-addressed array that readers use without locking while writers synchronize. Growth
 * copies into a larger array and publishes it through the volatile field, so a reader sees either
 * the old array or the new one.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

class ConcurrentGrowableArray<T> (initialSize: Int) {

    @Volatile
    private var array: AtomicReferenceArray<T>

    init {
        array = AtomicReferenceArray(initialSize)
    }

    fun length(): Int {
        return array.length()
    }

    fun get(index: Int): T? {

        // The local copy keeps the length check and the read on the same array even if set swaps
        // in a larger one meanwhile.
        val array = this.array
        if (index < array.length()) {
            return array.get(index)
        }

        // Indexes past the current length read as null, the same as a slot that was never set.
        return null
    }

    @Synchronized
    fun set(index: Int, value: T) {
        val array = this.array
        val length = array.length()
        if (index < length) {
            array.set(index, value)
            return
        }

        // Grow to fit the index, at least doubling the current length
        val newLength = Math.max(index + 1, length * 2)
        val newArray = AtomicReferenceArray<T>(newLength)
        for (i in 0..length - 1) {
            newArray.set(i, array.get(i))
        }
        newArray.set(index, value)

        this.array = newArray
    }

}

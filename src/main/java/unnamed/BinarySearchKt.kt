package unnamed

import okio.SegmentedByteString as SegmentedBytes

/**
 * Binary search over [fromIndex, toIndex) of a sorted array; returns `-(insertion point) - 1` when [value] is absent.
 */
internal fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    var lower = fromIndex
    var upper = toIndex - 1

    while (lower <= upper) {
        // Unsigned shift halves the sum without going negative when lower + upper exceeds
        // Int.MAX_VALUE.
        val middle = (lower + upper).ushr(1)
        val key = this[middle]

        when {
            key < value -> lower = middle + 1
            key > value -> upper = middle - 1
            else -> return middle
        }
    }
    // Encodes the insertion point so a miss is always negative, even when it would be index 0.
    return -lower - 1
}

// Looks up [position] + 1 in the directory; a miss is mapped to its insertion point.
internal fun SegmentedBytes.segmentIndex(position: Int): Int {
    val index = directory().binarySearch(position + 1, 0, segments().size)
    // A miss inverts back to the first entry greater than position + 1.
    return if (index < 0) index.inv() else index
}

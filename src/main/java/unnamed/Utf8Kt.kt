package unnamed

/**
 * Returns the number of bytes that encoding this string as UTF-8 between [beginIndex] and
 * [endIndex] would produce.
 */
internal fun String.utf8Size(beginIndex: Int = 0, endIndex: Int = length): Long {
    // The result is a Long, so it can hold the count for very long ranges without overflow.
    var size = 0L
    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) { "endIndex < beginIndex: $endIndex < $beginIndex" }
    require(endIndex <= length) { "endIndex > string.length: $endIndex > $length" }
    var i = beginIndex
    while (i < endIndex) {
        val c = this[i]
        when {
            // For example, "aé€😀" is 1 + 2 + 3 + 4 = 10 bytes.
            c.code < 0x80 -> {
                size++
                i++
            }
            c.code < 0x800 -> {
                size += 2
                i++
            }
            c.code < 0xd800 || c.code > 0xdfff -> {
                // Outside the surrogate range: 3 bytes.
                size += 3
                i++
            }
            else -> {
                // A high surrogate followed by a low surrogate takes 4 bytes.
                val low = if (i + 1 < endIndex) this[i + 1] else 0.toChar()
                if (c.code > 0xdbff || low.code < 0xdc00 || low.code > 0xdfff) {
                    // Unpaired surrogate: counted as a single byte.
                    size++
                    i++
                } else {
                    size += 4
                    i += 2
                }
            }
        }
    }
    return size
}

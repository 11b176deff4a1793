/*
 * Keeps a reference to the caller's array without copying it, so later writes to that array show
 * through. Truncating only moves the end mark, and getChars hands out the backing array itself.
 */
package unnamed

/**
 * Character sequence over a char array whose visible length can be shortened.
 */
class CharBuffer(buffer: CharArray) : CharSequence {
    private val chars: CharArray
    private var count: Int
    fun getCharAt(i: Int): Char {
        return chars[i]
    }

    fun truncate(i: Int) {
        // Clamped to the array size: truncate(10) on a 4-char array leaves length 4.
        count = Math.min(chars.size, i)
    }

    override var length: Int
        get() = count
        set(value) {
            // Unlike truncate, the setter stores the value without clamping.
            count = value
        }

    override fun subSequence(i: Int, i2: Int): CharSequence {
        // Only the end is clamped to length; the start index is passed through as given.
        return chars.concatToString(i, Math.min(i2, length))
    }

    override fun get(i: Int): Char {
        return getCharAt(i)
    }

    fun substring(i: Int, i2: Int): String {
        return chars.concatToString(i, Math.min(i2, length))
    }

    override fun toString(): String {
        return substring(0, length)
    }

    companion object {
        @JvmStatic
        fun getChars(buffer: CharBuffer): CharArray {
            return buffer.chars
        }
    }

    init {
        chars = buffer
        count = buffer.size
    }
}

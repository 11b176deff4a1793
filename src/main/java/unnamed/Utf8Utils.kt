/*
 * Byte and text helpers exposed through JvmStatic entry points for Java callers. They are a
 * lowercase hex digit table, hex digit parsing, a converter from a UTF-8 code point index to a
 * UTF-16 char index, and a ByteString extension that writes part of its internal array into an
 * okio Buffer. The public functions only delegate to private implementations. The file-level
 * suppression is what lets writeSegment call okio's internal internalArray().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import okio.Buffer
import okio.ByteString

object Utf8Utils {

    private val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    )

    @JvmStatic
    fun getHEX_DIGITS(): CharArray {
        return HEX_DIGITS
    }

    /**
     * targetIndex counts code points from the start of the array; the result counts UTF-16 chars,
     * or is -1 as described on validUtf8CharIndex.
     */
    @JvmStatic
    fun utf8ToCharIndex(utf8: ByteArray, index: Int): Int {
        return validUtf8CharIndex(utf8, index)
    }

    @JvmStatic
    fun parseHexDigit(c: Char): Int {
        return hexDigitValue(c)
    }

    /**
     * Converts a code point index in [utf8] to a UTF-16 char index. Returns -1 if malformed input,
     * a control character or a replacement character is met before the target code point.
     */
    private fun validUtf8CharIndex(utf8: ByteArray, targetIndex: Int): Int {
        // pos is a byte offset, charIndex the UTF-16 length of everything consumed so far, and
        // codePointIndex the number of code points consumed.
        val limit = utf8.size
        var pos = 0
        var charIndex = 0
        var codePointIndex = 0
        while (pos < limit) {
            // toInt sign-extends, so bytes 0x00..0x7F stay non-negative and every multi-byte lead
            // or continuation byte turns negative; the shr tests below compare against negative
            // values for that reason.
            val byte1 = utf8[pos].toInt()
            if (byte1 >= 0) {
                // single-byte code points are consumed as a run
                if (codePointIndex++ == targetIndex) {
                    return charIndex
                }
                // LF (10) and CR (13) pass, while other values in 0..31 and 127..159 end the scan.
                // Example: for the bytes of "a\tb", target 1 gives 1, and target 2 gives -1
                // because the tab is rejected.
                if (byte1 != 10 && byte1 != 13 && (byte1 in 0..31 || byte1 in 127..159) || byte1 == 65533) {
                    return -1
                }
                charIndex += if (byte1 < 65536) 1 else 2
                pos++
                while (pos < limit && utf8[pos] >= 0) {
                    val next = utf8[pos++].toInt()
                    if (codePointIndex++ == targetIndex) {
                        return charIndex
                    }
                    if (next != 10 && next != 13 && (next in 0..31 || next in 127..159) || next == 65533) {
                        return -1
                    }
                    charIndex += if (next < 65536) 1 else 2
                }
                continue
            }

            if (byte1 shr 5 == -2) {
                // A sequence cut off by the end of the array yields charIndex only when it sits
                // exactly at the target, otherwise -1; every malformed case below follows the same
                // rule.
                if (limit <= pos + 1) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                val byte2 = utf8[pos + 1].toInt()
                if (byte2 and 0xc0 == 0x80) {
                    // Combines both bytes into the code point. Anything below 0x80 fits in one
                    // byte, so it counts as malformed.
                    val codePoint = (byte1 shl 6) xor (byte2 xor 0xf80)
                    if (codePoint < 0x80) {
                        return if (codePointIndex == targetIndex) charIndex else -1
                    }
                    if (codePointIndex++ == targetIndex) {
                        return charIndex
                    }
                    if (codePoint != 10 && codePoint != 13 && (codePoint in 0..31 || codePoint in 127..159) || codePoint == 65533) {
                        return -1
                    }
                    // Two-byte sequences always produce code points below 65536, so they add one
                    // char.
                    charIndex += if (codePoint < 65536) 1 else 2
                    pos += 2
                    continue
                }
                return if (codePointIndex == targetIndex) charIndex else -1
            }

            if (byte1 shr 4 == -2) {
                if (limit <= pos + 2) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                val byte2 = utf8[pos + 1].toInt()
                if (byte2 and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                val byte3 = utf8[pos + 2].toInt()
                if (byte3 and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                // Combines the three bytes into the code point. Values below 0x800 are encodable
                // in fewer bytes and are treated as malformed.
                val codePoint = (byte1 shl 12) xor (byte3 xor 0xfffe1f80.toInt() xor (byte2 shl 6))
                if (codePoint < 0x800) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                // Code points in the surrogate range are rejected as malformed even though their
                // bytes are well formed.
                if (0xd800 <= codePoint && codePoint < 0xe000) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                if (codePointIndex++ == targetIndex) {
                    return charIndex
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint in 0..31 || codePoint in 127..159) || codePoint == 65533) {
                    return -1
                }
                charIndex += if (codePoint < 65536) 1 else 2
                pos += 3
            } else {
                // At this point anything that is not a four-byte lead byte, including a stray
                // continuation byte, is malformed.
                if (byte1 shr 3 != -2) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                if (limit <= pos + 3) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                val byte2 = utf8[pos + 1].toInt()
                if (byte2 and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                val byte3 = utf8[pos + 2].toInt()
                if (byte3 and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                val byte4 = utf8[pos + 3].toInt()
                if (byte4 and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                val codePoint = (byte1 shl 18) xor
                    (byte4 xor 0x381f80 xor (byte3 shl 6) xor (byte2 shl 12))
                // Four-byte results above 0x10ffff, in the surrogate range, or below 0x10000
                // (encodable in fewer bytes) are malformed.
                if (codePoint > 0x10ffff) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                if (0xd800 <= codePoint && codePoint < 0xe000) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                if (codePoint < 0x10000) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                if (codePointIndex++ == targetIndex) {
                    return charIndex
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint in 0..31 || codePoint in 127..159) || codePoint == 65533) {
                    return -1
                }
                // Example: for the bytes of 'a', a four-byte emoji and 'b' with target 2, 'a' adds
                // 1 and the emoji adds 2, so 'b' is found at charIndex 3.
                charIndex += if (codePoint < 65536) 1 else 2
                pos += 4
            }
        }

        // Reached only when the target is never hit, so any target at or past the code point count
        // returns the total UTF-16 length; an empty array returns 0.
        return charIndex
    }

    private const val hexDigitDecimalOffset = 10
    /**
     * A Char minus an Int gives a Char, and Char minus Char gives an Int, so 'c' - ('a' - 10)
     * evaluates to 12.
     */
    private const val minorDecOffset = 'a' - hexDigitDecimalOffset
    private const val majorDecOffset = 'A' - hexDigitDecimalOffset

    /**
     * Accepts both cases even though HEX_DIGITS holds only lowercase; any other character, such as
     * 'g' or a space, throws IllegalArgumentException.
     */
    private fun hexDigitValue(c: Char): Int = when (c) {
        in '0'..'9' -> (c - '0')
        in 'a'..'f' -> (c - minorDecOffset)
        in 'A'..'F' -> (c - majorDecOffset)
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    @JvmStatic
    fun ByteString.writeSegment(buffer: Buffer, offset: Int, segmentLength: Int) {
        buffer.write(internalArray(), offset, segmentLength)
    }
}

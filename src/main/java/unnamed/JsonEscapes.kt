package unnamed

/**
 * Escape sequence for each character that has to be escaped inside a JSON string,
 * or null if the character is written as it is.
 */
val escapeTable: Array<String?> = run {
    // 93 entries reach the backslash (92), the highest escaped code. Higher characters are not
    // looked up.
    val table = arrayOfNulls<String>(93)

    for (i in 0 until 32) {
        table[i] = (
                "\\u" + hexDigit(i shr 12) +
                hexDigit(i shr 8) + hexDigit(i shr 4) + hexDigit(i))
    }

    table['"'.toInt()] = "\\\""
    table['\\'.toInt()] = "\\\\"

    table['\t'.toInt()] = "\\t"
    table['\b'.toInt()] = "\\b"
    table['\n'.toInt()] = "\\n"
    table['\r'.toInt()] = "\\r"
    table['\u000C'.toInt()] = "\\f"

    table
}

/**
 * Marker per character: 1 for control characters written as a unicode escape,
 * otherwise the character that follows the backslash, or zero if no escaping is needed.
 */
val escapeFlags: ByteArray = ByteArray(93).apply {
    for (i in 0 until 32) this[i] = 1
    this[34] = '"'.toByte()
    this[92] = '\\'.toByte()
    this[9] = 't'.toByte()
    this[8] = 'b'.toByte()
    this[10] = 'n'.toByte()
    this[13] = 'r'.toByte()
    this[12] = 'f'.toByte()
}

/**
 * Appends `value` to this builder, surrounded by quotes, escaping any JSON
 * special characters that appear in `value`.
 */
fun StringBuilder.appendQuoted(value: String) {
    val escapeTable = escapeTable
    append('"')
    // min is the start of the pending unescaped run, flushed before each escape.
    var min = 0
    for (i in 0 until value.length) {
        val c = value[i]
        if (c.toInt() < escapeTable.size && escapeTable[c.toInt()] != null) {
            append(value, min, i)
            append(escapeTable[c.toInt()])
            min = i + 1
        }
    }
    // min still 0 means nothing was escaped, so the whole value goes in one call.
    if (min == 0) {
        append(value)
    } else {
        append(value, min, value.length)
    }
    append('"')
}

/**
 * Matching ignores case, so "TRUE" gives true. Any other text gives null.
 */
fun String.toBooleanOrNull(): Boolean? =
    if (equals("true", ignoreCase = true)) true
    else if (equals("false", ignoreCase = true)) false
    else null

/**
 * Uses only the low four bits, e.g. 27 gives 'b'.
 */
private fun hexDigit(i: Int): Char {
    val digit = (i and 0xf)
    return (if (digit < 10) digit + '0'.toInt() else digit + 'a'.toInt() - 10).toChar()
}

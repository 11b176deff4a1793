/*
 * Hex colour parsing for DivKit-style text; JvmName keeps Java callers on ColorParsingKt.
 */
@file:JvmName("ColorParsingKt")
package unnamed

import com.yandex.div.evaluable.types.Color

/**
 * A DivKit colour written as `#RGB`, `#ARGB`, `#RRGGBB` or `#AARRGGBB` (DivKit: Color.parse), or null where the text
 * is none of these. Short forms repeat each digit; without alpha the colour is opaque.
 */
fun parseColor(text: String?): Color? {
    // A missing '#' gives null; "#" alone fails the length match and gives null as well.
    if (text == null || !text.startsWith("#")) return null
    val digits = text.substring(1)
    // Any non-hex character, as in "#12g", gives null.
    if (digits.any { Character.digit(it, 16) < 0 }) return null
    val full = when (digits.length) {
        3 -> "ff" + digits.map { "$it$it" }.joinToString("")
        4 -> digits.map { "$it$it" }.joinToString("")
        6 -> "ff$digits"
        8 -> digits
        else -> return null
    }
    // Parsed as a Long because eight digits can exceed Int: "#abc" becomes "ffaabbcc", 0xFFAABBCC,
    // which toInt wraps to a negative ARGB int.
    return Color(full.toLong(16).toInt())
}

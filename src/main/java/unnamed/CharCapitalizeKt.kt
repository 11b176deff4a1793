/*
 * Returns the title-case form of a character as a string, handling characters whose uppercase form
 * expands to several characters.
 */
package unnamed

import java.util.Locale

fun Char.titleCaseChar(): String {
    var str = this.toString()
    var upperStr = str.uppercase(Locale.ROOT)
    if (upperStr.length > 1) {
        // For this one code point, the full uppercase string is returned unchanged.
        if (this != 329.toChar()) {
            // capitalize the first char and lowercase anything afterward
            upperStr = upperStr[0] + upperStr.substring(1).lowercase(Locale.ROOT)
        }
        return upperStr
    } else {
        return this.titlecaseChar().toString()
    }
}

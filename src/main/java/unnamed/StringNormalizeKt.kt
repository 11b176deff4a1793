/*
 * Converts a string to Unicode NFC, joining base letters and combining marks into precomposed
 * characters.
 */
package unnamed

import java.text.Normalizer

fun normalizeNfc(string: String): String {
    val s = Normalizer.normalize(string, Normalizer.Form.NFC)
    return s
}

package unnamed

import org.json.JSONObject

val rules: List<MaskHandler.MaskKey> = listOf(
    MaskHandler.MaskKey('0', "\\d", '_')
)
/**
 * Blank input gives the all-zero fallback mask.
 */
val defaultMatcher = MaskHandler.MaskData(normalizePhone(""), rules, false)

// Walks the code tree by the characters of [phone] ("*" when there is no exact match) and appends "00" to the found value.
fun normalizePhone(phone: String): String = when {
    // Fifteen zeros act as a digit-only mask when there is no phone.
    phone.isBlank() -> "000000000000000"
    else -> {
        val result = StringBuilder()
        var current: JSONObject = phoneCodeTree
        var i = 0
        while (!current.has("value")) {
            if (i >= phone.length) {
                // Input ran out before a leaf, so the wildcard branch supplies the value.
                current = current.get("*") as JSONObject
                break
            }
            val char = phone[i++].toString()
            // A character with no branch falls back to "*"; a node lacking both throws.
            current = current.get(if (current.has(char)) char else "*") as JSONObject
        }
        result.append(current.getString("value"))
        // Two extra mask digits are appended to every matched value.
        result.append("00")
        result.toString()
    }
}

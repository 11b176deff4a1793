/*
 * Copies a JSONObject one level deep: each source key is put into a new object with its value
 * exactly as read, without recursing into nested values.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

internal object JsonCopy {
    @JvmStatic
    @Throws(JSONException::class)
    fun copy(from: JSONObject): JSONObject = copyObject(from)

    @Throws(JSONException::class)
    private fun copyObject(from: JSONObject): JSONObject {
        val copy = JSONObject()
        for (key in from.keys()) {
            val consistentValue = from[key]
            copy.put(key, consistentValue)
        }
        return copy
    }
}

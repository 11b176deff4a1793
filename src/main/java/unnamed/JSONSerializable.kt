/*
 * Marks a DivKit entity that writes itself to a JSONObject.
 */
package unnamed

import org.json.JSONObject

/** A DivKit entity that writes itself as JSON (DivKit: com.yandex.div.json.JSONSerializable). */
interface JSONSerializable {
    fun toJson(): JSONObject
}

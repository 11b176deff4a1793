package unnamed

import org.json.JSONObject

/** A DivKit entity that writes itself as JSON (DivKit: com.yandex.div.json.JSONSerializable). */
interface DivSerializable {
    fun toJson(): JSONObject
}

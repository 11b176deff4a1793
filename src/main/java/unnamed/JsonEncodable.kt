package unnamed

import org.json.JSONObject

/**
 * A DivKit entity that writes itself as JSON (DivKit: com.yandex.div.json.JSONSerializable). The copies override it
 * as toJson() or write() (JsonEntity); each overrides one, and the other calls it.
 */
interface JsonEncodable {
    fun toJson(): JSONObject = write()

    fun write(): JSONObject = toJson()
}

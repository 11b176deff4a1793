/*
 * An entity overrides toJson, write or asJson, and the three defaults form a loop (toJson to write
 * to asJson and back), so at least one must be overridden or the call never ends.
 */
package unnamed

import org.json.JSONObject

/**
 * A DivKit entity that writes itself as JSON (DivKit: com.yandex.div.json.JSONSerializable). The copies override it
 * as toJson(), write() (JsonEntity) or the property asJson (ContentEntity); each overrides one, and the others
 * reach it.
 */
interface JsonEncodable {
    fun toJson(): JSONObject = write()

    fun write(): JSONObject = asJson

    val asJson: JSONObject get() = toJson()
}

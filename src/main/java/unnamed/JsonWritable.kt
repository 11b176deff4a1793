/*
 * Bridges to JsonEncodable. An implementer only supplies json, and asJson returns that same object
 * rather than a copy.
 */
package unnamed

import org.json.JSONObject

/**
 * A DivKit entity of type T that writes itself as the property json (DivBackground's form of
 * com.yandex.div.json.JSONSerializable); DivBackground names it through an import. Its asJson is that json.
 */
interface JsonWritable<T> : JsonEncodable {
    val json: JSONObject

    override val asJson: JSONObject get() = json
}

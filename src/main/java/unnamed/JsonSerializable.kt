/*
 * An implementer can supply its JSON under either name, because each default calls the other. At
 * least one must be overridden, or the two defaults recurse without end.
 */
package unnamed

import org.json.JSONObject

/**
 * A DivKit template that writes itself as JSON (DivKit: com.yandex.div.json.JSONSerializable). The DivKit copies
 * here override it under two names, toJson() and writeToJson(); each copy overrides one, and the other calls it.
 */
interface JsonSerializable {
    fun toJson(): JSONObject = writeToJson()

    fun writeToJson(): JSONObject = toJson()
}

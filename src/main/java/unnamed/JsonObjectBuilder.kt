/*
 * Collects key-element pairs in insertion order and turns them into a JSON object; a repeated key
 * replaces the earlier element, which put returns.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonObjectBuilder {

    private val elements: MutableMap<String, JsonElement> = LinkedHashMap()

    fun build() = JsonObject(elements)

    fun put(key: String, element: JsonElement): JsonElement? {
        return elements.put(key, element)
    }

}

/*
 * Collects JSON elements in insertion order and wraps them in a kotlinx JsonArray on build; add
 * always returns true.
 */
package unnamed

import kotlinx.serialization.json.JsonArray as ContentList
import kotlinx.serialization.json.JsonElement

class JsonArrayBuilder {

    private val content: MutableList<JsonElement> = mutableListOf()

    fun add(element: JsonElement): Boolean {
        content += element
        return true
    }

    fun build(): ContentList {
        return ContentList(content)
    }

}

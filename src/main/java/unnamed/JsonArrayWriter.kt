/*
 * Encodes a serialized value as a JSON array, using each element's index as its key.
 */
package unnamed

import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.descriptors.SerialDescriptor

private class JsonArrayWriter(json: Json, nodeConsumer: (JsonElement) -> Unit) :
    AbstractJsonTreeEncoder(json, nodeConsumer) {
    private val elements = arrayListOf<JsonElement>()

    override fun getCurrent(): JsonElement = JsonArray(elements)

    override fun putElement(key: String, element: JsonElement) {
        // ArrayList.add(index) needs each index to be no greater than the current size, so
        // elements must arrive in ascending index order.
        elements.add(key.toInt(), element)
    }

    override fun elementName(descriptor: SerialDescriptor, i: Int): String {
        return i.toString()
    }
}

/*
 * Converts between JSON objects and Modal values for the generic deserializer and serializer
 * interfaces, casting the untyped argument before delegating. Parsing ignores the JSON content and
 * returns a new Modal. Writing produces an object holding only a type field set to modal.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.AnyDataDeserializer as Resolver2
import unnamed.AnyValueSerializer as JsonSerializer

class ModalJsonConverter(
    private val component: ProviderRegistry
) : Resolver2<Any>, JsonSerializer<Any> {

    override fun serialize(context: ParsingEnvironment2, value: Any): Any {
        return writeModal(context, value as Modal)
    }

    override fun deserialize(context: ParsingEnvironment2, data: Any): Any {
        return parseModal(context, data as JSONObject)
    }

    @Throws(ParsingException::class)
    fun parseModal(context: ParsingEnvironment2, data: JSONObject): Modal {
        return Modal()
    }

    @Throws(ParsingException::class)
    fun writeModal(context: ParsingEnvironment2, value: Modal): JSONObject {
        val result = JSONObject()
        JsonParsers.writeValue(context, result, "type", "modal")
        return result
    }
}

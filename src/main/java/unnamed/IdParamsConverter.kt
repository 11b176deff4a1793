/*
 * Converts between JSON objects and IdWithParams. deserialize reads the id with the required
 * reader and params with the optional one. serialize writes both fields into a new JSON object.
 * Both directions go through JsonParsers with the caller's parsing context.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.Deserializer as Resolver2
import unnamed.JsonObjectSerializer as JsonSerializer

class IdParamsConverter(private val component: ProviderRegistry) :
    Resolver2<JSONObject, IdWithParams>,
    JsonSerializer<IdWithParams> {

    @Throws(ParsingException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): IdWithParams {
        val id: String = JsonParsers.read(context, data, "id")
        val params: JSONObject? = JsonParsers.readOptional(context, data, "params")
        // The params object is passed through as read, so it may be null.
        return IdWithParams(id, params)
    }

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingContext, value: IdWithParams): JSONObject {
        val source = JSONObject()
        JsonParsers.write(context, source, "id", value.id)
        JsonParsers.write(context, source, "params", value.params)
        return source
    }

}

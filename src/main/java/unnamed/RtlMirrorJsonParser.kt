/*
 * Converts RtlMirror to and from JSON: reading ignores every field of the input and returns a new
 * RtlMirror, and writing emits only a type field of "rtl_mirror".
 */
package unnamed

import unnamed.JsonParserComponent as Component
import com.yandex.div.json.ParsingException
import org.json.JSONObject

class RtlMirrorJsonParser(
    private val component: Component
) : Deserializer<JSONObject, RtlMirror>, EntitySerializer<JSONObject, RtlMirror> {

    @Throws(ParsingException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): RtlMirror {
        return RtlMirror()
    }

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingContext, value: RtlMirror): JSONObject {
        val result = JSONObject()
        JsonPropertyWriter.write(context, result, "type", "rtl_mirror")

        return result
    }
}

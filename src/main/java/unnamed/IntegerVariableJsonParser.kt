/*
 * Converts integer variables between JSON objects and IntegerVariable values. deserialize and
 * resolve only forward to parse and serialize. Parsing reads a name and a converted number, and
 * serialization writes them back with a fixed type tag.
 */
package unnamed

import com.yandex.div.json.ParsingException

import org.json.JSONObject
import unnamed.Deserializer as TemplateDeserializer
import unnamed.Resolver2 as JsonSerializer

class IntegerVariableJsonParser(private val component: NativeComponent) : TemplateDeserializer<JSONObject, IntegerVariable>, JsonSerializer<JSONObject, IntegerVariable> {
    override fun deserialize(context: ParsingContext, data: JSONObject): IntegerVariable {
        return parse(context, data)
    }

    override fun resolve(context: ParsingContext, value: IntegerVariable): JSONObject {
        return serialize(context, value)
    }

    @Throws(ParsingException::class)
    fun parse(context: ParsingContext, data: JSONObject): IntegerVariable {
        val name: String = JsonFields.read(context, data, "name")
        // The raw value goes through the number-to-int converter and is kept as a Long.
        val value: Long = JsonFields.readConverted(context, data, "value", NumberToIntConverter.NUMBER_TO_INT)
        return IntegerVariable(name, value)
    }

    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: IntegerVariable): JSONObject {
        return JSONObject().apply {
            JsonFields.write(context, this, "name", value.name)
            // The type field is written only on output, and parse never reads it back.
            JsonFields.write(context, this, "type", "integer")
            JsonFields.write(context, this, "value", value.value)
        }
    }
}

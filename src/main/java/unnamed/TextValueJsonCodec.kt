/*
 * Converts a string-valued template to and from JSON objects made of a type field, fixed to text,
 * and a value expression. Reading checks the value field with the string validator and passes the
 * previous template's value, if there is one, to the field reader.
 */
package unnamed

import unnamed.StringValueTemplate as TextValue
import unnamed.JsonValueSerializer as Resolver2
import unnamed.ValueTemplateDeserializer as TemplateResolver
import org.json.JSONObject

class TextValueJsonCodec(private val component: ProviderRegistry) :
    Resolver2<TextValue>,
    TemplateResolver<TextValue> {

    override fun serializeValue(context: ParsingEnvironment2, value: TextValue): JSONObject {
        val json = JSONObject()
        JsonParsers.writeString(context, json, "type", "text")
        JsonFieldReader.writeExpression(context, json, "value", value.value)
        return json
    }

    override fun deserializeValue(context: ParsingEnvironment2, previous: TextValue?, data: JSONObject): TextValue {
        // The type field is not read here, only value, and the result is always wrapped in a new
        // template.
        val value = JsonFieldReader.readFieldWithExpression(context.resolver(), data, "value", StringTypeHelper.VALIDATOR, context.getEnabled(), previous?.value)
        return TextValue(value)
    }
}

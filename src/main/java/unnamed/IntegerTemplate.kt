/*
 * Converts an integer template to and from JSON. deserialize reads the "value" field, which may be
 * an expression, as an INT, passing along the previous template's value if any. serialize writes
 * "type" as "integer" and then the value as an expression field.
 */
package unnamed

import unnamed.LongExpressionTemplate as IntegerValue
import unnamed.ParentTemplateDeserializer as TemplateResolver
import unnamed.ValueFirstSerializer as Resolver2
import org.json.JSONObject

class IntegerTemplate(private val component: ProviderRegistry) : Resolver2<IntegerValue, JSONObject>, TemplateResolver<JSONObject, IntegerValue> {

    override fun deserialize(context: ParsingEnvironment2, previous: IntegerValue?, data: JSONObject): IntegerValue {
        val isEnabled = context.isEnabled
        val result = JsonFieldReader.readFieldWithExpression(ResolverProvider.readingContext(context), data, "value", StringTypeHelper.INT, isEnabled, previous?.value, StringToColorInt.NUMBER_TO_INT)
        return IntegerValue(result)
    }

    override fun serialize(context: ParsingEnvironment2, value: IntegerValue): JSONObject {
        val result = JSONObject()
        JsonParsers.write(context, result, "type", "integer")
        JsonFieldReader.writeExpressionField(context, result, "value", value.value)
        return result
    }
}

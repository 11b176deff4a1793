/*
 * Builds a DoubleValue by resolving the template's value against the JSON "value" field as a
 * double, converting through NUMBER_TO_DOUBLE.
 */
package unnamed

import org.json.JSONObject

class DoubleTemplateParser(private val component: NativeComponent) : JsonParser<JSONObject, DoubleValueTemplate, DoubleValue> {

    override fun deserialize(context: ParsingEnvironment, template: DoubleValueTemplate, data: JSONObject): DoubleValue {
        val pair = JsonPropertyParser.resolveExpression(context, template.value, data, "value", StringTypeHelper.DOUBLE, StringToColorInt.NUMBER_TO_DOUBLE)
        return DoubleValue(pair)
    }
}

/*
 * Converts between JSON objects and BooleanValue. parse reads the "value" field as an expression
 * coerced to boolean and wraps it, and toJson writes a "type" of "boolean" plus that expression
 * back. The untyped deserialize and serialize entry points cast their argument and delegate, so
 * any other argument type fails with ClassCastException.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.AnyDataDeserializer as Resolver2
import unnamed.AnyValueSerializer as JsonSerializer

class BooleanTemplateParser(private val component: ProviderRegistry) : Resolver2<Any>, JsonSerializer<Any> {
    override fun serialize(context: ParsingEnvironment2, value: Any): Any {
        return toJson(context, value as BooleanValue)
    }

    @Throws(ParsingException::class)
    fun parse(context: ParsingEnvironment2, data: JSONObject): BooleanValue {
        val value = ExpressionParsers.readExpression(
            context, data, "value", StringTypeHelper.ANY, StringToColorInt.ANY_TO_BOOLEAN
        )
        return BooleanValue(value)
    }

    override fun deserialize(context: ParsingEnvironment2, data: Any): Any {
        return parse(context, data as JSONObject)
    }

    @Throws(ParsingException::class)
    fun toJson(context: ParsingEnvironment2, value: BooleanValue): JSONObject {
        val json = JSONObject()
        JsonParsers.writeString(context, json, "type", "boolean")
        ExpressionParsers.writeExpression(context, json, "value", value.value)
        return json
    }
}

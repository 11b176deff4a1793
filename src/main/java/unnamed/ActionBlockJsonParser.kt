/*
 * Converts an ActionBlock.Value to and from a JSONObject. The untyped deserialize and serialize
 * entry points cast their input and hand off to parseActionBlock and serializeActionBlock. Those
 * two read or write the "actions", "images" and "ranges" lists through element helpers taken from
 * component, plus a "text" string expression. Both directions use the same keys and helpers, so a
 * key renamed on one side must be renamed on the other.
 */
package unnamed

import org.json.JSONObject
import unnamed.AnyDataDeserializer as TemplateDeserializer
import unnamed.AnyValueSerializer as JsonSerializer

class ActionBlockJsonParser(private val component: NativeComponent) : TemplateDeserializer<ActionBlock.Value>, JsonSerializer<ActionBlock.Value> {
    override fun deserialize(context: ParsingContext, data: Any): ActionBlock.Value {
        // A data value that is not a JSONObject fails here with ClassCastException before any
        // field is read.
        return parseActionBlock(context, data as JSONObject)
    }

    override fun serialize(context: ParsingContext, value: Any): JSONObject {
        return serializeActionBlock(context, value as ActionBlock.Value)
    }

    fun parseActionBlock(context: ParsingContext, data: JSONObject): ActionBlock.Value {
        val actions = JsonParsers.readList(context, data, "actions", component.actionDeserializer)
        val images = JsonParsers.readList(context, data, "images", component.imageDeserializer)
        val ranges = JsonParsers.readList(context, data, "ranges", component.rangeDeserializer)
        val text = ExpressionParsers.readExpression(context, data, "text", StringTypeHelper.TYPE_HELPER_STRING)
        return ActionBlock.Value(
                actions,
                images,
                ranges,
                text
        )
    }

    fun serializeActionBlock(context: ParsingContext, value: ActionBlock.Value): JSONObject {
        val result = JSONObject()
        JsonParsers.writeList(context, result, "actions", value.actions, component.actionDeserializer)
        JsonParsers.writeList(context, result, "images", value.images, component.imageDeserializer)
        JsonParsers.writeList(context, result, "ranges", value.ranges, component.rangeDeserializer)
        ExpressionParsers.writeExpression(context, result, "text", value.text)
        return result
    }
}

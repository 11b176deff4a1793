/*
 * Reads and writes the hide-tooltip action template, whose only field is id. Parsing reads "id"
 * from the JSON, possibly as an expression, and passes the parent template's id along to the field
 * reader, or null when there is no parent. Writing emits "id" plus a constant "type" of
 * "hide_tooltip".
 */
package unnamed

import org.json.JSONObject
import unnamed.EntitySerializer as Resolver2
import unnamed.NullableParentResolver as JsonDeserializer2

class HideTooltipJsonParser(private val component: NativeComponent) : Resolver2<JSONObject, HideTooltipActionTemplate>, JsonDeserializer2<JSONObject, HideTooltipActionTemplate, HideTooltipActionTemplate> {

    override fun serialize(context: ParsingEnvironment, value: HideTooltipActionTemplate): JSONObject = toJson(context, value)
    override fun resolve(context: ParsingEnvironment, template: HideTooltipActionTemplate?, data: JSONObject): HideTooltipActionTemplate = parse(context, template, data)

    fun parse(context: ParsingEnvironment, parent: HideTooltipActionTemplate?, data: JSONObject): HideTooltipActionTemplate {
        // The context's isEnabled flag is forwarded to the field reader together with the parent
        // id.
        val allowOverride = context.isEnabled()
        val logger = ResolverProvider.of(context)
        val id = JsonFieldReader.readFieldWithExpression(logger, data, "id", StringTypeHelper.STRING, allowOverride, parent?.id)
        return HideTooltipActionTemplate(id)
    }

    fun toJson(context: ParsingEnvironment, value: HideTooltipActionTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldReader.writeField(context, json, "id", value.id)
        JsonParsers.writeValue(context, json, "type", "hide_tooltip")
        return json
    }
}

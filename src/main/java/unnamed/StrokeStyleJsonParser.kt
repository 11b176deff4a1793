/*
 * Reads and writes stroke styles as JSON. On input, the "type" field selects the solid or dashed
 * parser from component; on output, the StrokeStyleTemplate subclass selects it.
 */
package unnamed

import org.json.JSONObject
import unnamed.AnyDataDeserializer as TemplateDeserializer
import unnamed.AnyValueSerializer as JsonSerializer

class StrokeStyleJsonParser(private val component: NativeComponent) : TemplateDeserializer<StrokeStyleTemplate>, JsonSerializer<StrokeStyleTemplate> {
    override fun deserialize(context: ParsingContext, data: Any): StrokeStyleTemplate {
        return parseStrokeStyle(context, data as JSONObject)
    }

    override fun serialize(context: ParsingContext, value: Any): JSONObject {
        return serializeStrokeStyle(context, value as StrokeStyleTemplate)
    }

    fun parseStrokeStyle(context: ParsingContext, data: JSONObject): StrokeStyleTemplate {
        val templates = context.templates
        val uncheckedType = JsonParsers.readString(context,  data, "type")
        // A "type" that names a stored StrokeStyleTemplate, say myStroke whose parentType is
        // dashed, takes the dashed branch with that template's parentTemplate as its base; any
        // other value is used as the type itself.
        val template = templates[uncheckedType] as? StrokeStyleTemplate
        val type = template?.parentType ?: uncheckedType
        return when (type) {
            "solid" -> {
                // A parentTemplate that is not a SolidStrokeTemplate fails this cast with
                // ClassCastException.
                val value = component.solidStrokeParser.value.parse(context, template?.parentTemplate as SolidStrokeTemplate?, data)
                StrokeStyleTemplate.Solid(value)
            }
            "dashed" -> {
                val value = component.dashedStrokeParser.value.parse(context, template?.parentTemplate as DashedStrokeTemplate?, data)
                StrokeStyleTemplate.Dashed(value)
            }
            else -> throw ParsingErrors.typeMismatch(data, "type", type)
        }
    }

    fun serializeStrokeStyle(context: ParsingContext, value: StrokeStyleTemplate): JSONObject {
        // There is no else branch, so this when must cover every StrokeStyleTemplate subtype;
        // adding a new subtype stops this code compiling until it is handled here.
        return when (value) {
            is StrokeStyleTemplate.Solid -> component.solidStrokeParser.value.serialize(context, value.value)
            is StrokeStyleTemplate.Dashed -> component.dashedStrokeParser.value.serialize(context, value.value)
        }
    }
}

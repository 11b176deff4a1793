/*
 * Converts text-range backgrounds between JSON and model objects. parse dispatches on the "type"
 * field: "solid" and "cloud" go to the component's built-in templates, and any other name is
 * looked up among the context's registered templates and handed to the resolver. serialize writes
 * only the two built-in kinds.
 */
package unnamed

import unnamed.DataFirstParser as TemplateDeserializer
import unnamed.TextRangeBackground as Background
import unnamed.ValueFirstSerializer as JsonSerializer
import org.json.JSONObject

class BackgroundConverter(
        private val component: NativeComponent) : TemplateDeserializer<JSONObject, Background>, JsonSerializer<Background, JSONObject> {

    override fun parse(
            context: ParsingContext, data: JSONObject): Background {
        val type: String = JsonParsers.readString(context, data, "type")

        if (type == "solid") {
            return Background.Solid(
                    component.solidBackgroundTemplate.value.deserialize(context, data))
        } else if (type == "cloud") {
            return Background.Cloud(component.cloudBackgroundTemplate.value.deserialize(context, data))
        }

        // An unknown name, or a name bound to a template that is not a background template, fails
        // with an invalid-value error on "type".
        val template = context.templates[type, data] as? BackgroundTemplate
                ?: throw ParsingErrors.invalidValue(data, "type", type)

        return component.backgroundTemplateResolver.value.resolve(context, template, data)
    }

    override fun serialize(context: ParsingContext, value: Background): JSONObject {
        // There is no else branch, so this when compiles only because Solid and Cloud are the only
        // subtypes.
        return when (value) {
            is Background.Solid -> component.solidBackgroundTemplate.value.serialize(context, value.value)
            is Background.Cloud -> component.cloudBackgroundTemplate.value.serialize(context, value.value)
        }
    }
}

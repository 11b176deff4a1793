/*
 * Converts ContentModel values to and from JSON by dispatching on the "type" field. The "text" and
 * "url" types go to the component's text and URL content parsers, and so do the matching Text and
 * Url subtypes when writing. Any other type is treated as a template name, looked up in the
 * context and handed to the component's content template resolver.
 */
package unnamed

import org.json.JSONObject
import unnamed.Deserializer as Resolver2
import unnamed.JsonObjectSerializer as JsonSerializer

class ContentJsonParser(private val component: NativeComponent) : Resolver2<JSONObject, ContentModel>, JsonSerializer<ContentModel> {

    override fun serialize(context: ParsingEnvironment, value: ContentModel): JSONObject = toJson(context, value)
    override fun deserialize(context: ParsingEnvironment, data: JSONObject): ContentModel = parse(context, data)

    fun parse(context: ParsingEnvironment, data: JSONObject): ContentModel {
        return when (val type = JsonParsers.readString(context, data, "type")) {
            "text" -> {
                ContentModel.Text(component.textContentParser.value.parse(context, data))
            }
            "url" -> {
                ContentModel.Url(component.urlContentParser.value.parse(context, data))
            }
            else -> {
                // A lookup result that is not a ContentTemplate, null included, is reported as an
                // invalid "type" value rather than resolved.
                val template = context.templates.get(type, data)
                if (template !is ContentTemplate) {
                    throw ParsingErrors.invalidValue(data, "type", type)
                }
                component.contentTemplateResolver.value.resolve(context, template, data)
            }
        }
    }

    fun toJson(context: ParsingEnvironment, value: ContentModel): JSONObject {
        // The when must cover every ContentModel subtype, so adding one fails to compile until it
        // gets a branch here.
        return when (value) {
            is ContentModel.Text -> component.textContentParser.value.toJson(context, value.value)

            is ContentModel.Url -> component.urlContentParser.value.toJson(context, value.value)
        }
    }
}

/*
 * Converts color-typed NameValueTemplate objects to and from JSON. Reading takes "name" and
 * "value" from a JSONObject through a child environment, passing the parent template's fields and
 * the context's flag to each read; the value string is turned into a color int. Writing emits the
 * name, a fixed "type" of "color", and the value turned back into a string. The two interface
 * methods only forward to these helpers.
 */
package unnamed

import org.json.JSONObject
import unnamed.SelfDeserializer as TemplateDeserializer
import unnamed.SameTypeResolver as JsonDeserializer2

class ColorTemplateJsonParser (
    private val component: ProviderRegistry
    ) : TemplateDeserializer<NameValueTemplate>, JsonDeserializer2<NameValueTemplate> {
    /**
     * Despite its name, this interface method produces JSON by handing the template to serialize.
     */
    override fun deserialize(context: ParsingEnvironment2, data: NameValueTemplate): Any {
        return this.serialize(context, data)
    }

    override fun resolve(context: ParsingEnvironment2, template: NameValueTemplate, data: JSONObject): NameValueTemplate {
        return this.deserialize(context, template, data)
    }

    fun deserialize(context: ParsingEnvironment2, parent: NameValueTemplate?, data: JSONObject): NameValueTemplate {
        // Read once and passed to both field reads, together with the matching field of the parent
        // template, which is null when there is no parent.
        val allowOverride = context.isEnabled()
        val env = ResolverProvider.childContext(context)
        val name = JsonFieldReader.readField(env, data, "name", allowOverride, parent?.name)
        val value = JsonFieldReader.readField(env, data, "value", allowOverride, parent?.value, StringToColorInt.STRING_TO_COLOR_INT)
        return NameValueTemplate(name, value)
    }

    fun serialize(context: ParsingEnvironment2, value: NameValueTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldReader.writeField(context, json, "name", value.name)
        // The type tag is always written as "color", whatever the template holds.
        JsonWriter.write(context, json, "type", "color")
        JsonFieldReader.writeField(context, json, "value", value.value, StringToColorInt.COLOR_INT_TO_STRING)
        return json
    }
}

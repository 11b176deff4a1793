/*
 * Reads and writes the template of a string value object. parse reads the "value" field, which may
 * hold an expression, and passes along the parent template's value when there is one. serialize
 * writes a type of "string" with that value. resolve and deserialize adapt the two methods to the
 * untyped resolver and deserializer interfaces by casting their arguments.
 */
package unnamed

import unnamed.UntypedResolver as Resolver2
import unnamed.UntypedTemplateDeserializer as JsonDeserializer2
import unnamed.AnyTemplate as TemplateValue
import com.yandex.div.json.ParsingException
import org.json.JSONObject

class ValueFieldTemplate(private val component: ProviderRegistry) : Resolver2,
    JsonDeserializer2 {

    @Throws(ParsingException::class)
    fun parse(context: ParsingEnvironment2, parent: StringValueTemplate?, data: JSONObject): StringValueTemplate {
        // The context's isEnabled flag is passed on to the field reader.
        val allowOverride = context.isEnabled()
        return StringValueTemplate(JsonFieldReader.readFieldWithExpression(
            ResolverProvider.derive(context), data, "value", StringTypeHelper.STRING, allowOverride, parent?.value
        ))
    }

    @Throws(ParsingException::class)
    fun serialize(context: ParsingEnvironment2, value: StringValueTemplate): JSONObject {
        val json = JSONObject()
        JsonParsers.write(context, json, "type", "string")
        JsonFieldReader.writeExpression(context, json, "value", value.value)
        return json
    }

    override fun resolve(context: ParsingEnvironment2, value: Any): Any {
        // value must be a StringValueTemplate, or the cast throws ClassCastException.
        return serialize(context, value as StringValueTemplate)
    }

    override fun deserialize(context: ParsingEnvironment2, from: TemplateValue, data: Any): TemplateValue {
        // A null from passes the nullable cast and means there is no parent value; data that is
        // not a JSONObject fails the cast.
        return parse(context, from as StringValueTemplate?, data as JSONObject)
    }
}

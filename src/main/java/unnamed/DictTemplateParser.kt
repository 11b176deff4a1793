/*
 * Converts DictTemplate to and from JSON: serialize and resolve only delegate to serializeValue
 * and deserialize, which read or write a single "value" field.
 */
package unnamed

import org.json.JSONObject
import unnamed.JsonObjectSerializer as Resolver2
import unnamed.TemplateSelfResolver as TemplateResolver

class DictTemplateParser(
	private val component: ProviderRegistry
) : Resolver2<DictTemplate>, TemplateResolver<DictTemplate> {

	override fun serialize(context: ParsingEnvironment2, value: DictTemplate): JSONObject {
		return serializeValue(context, value)
	}

	override fun resolve(context: ParsingEnvironment2, template: DictTemplate?, data: JSONObject): DictTemplate {
		return deserialize(context, template, data)
	}

	fun deserialize(context: ParsingEnvironment2, parent: DictTemplate?, data: JSONObject): DictTemplate {
		// The context flag is passed to the field reader together with the parent template's
		// value.
		val allowOverride: Boolean = context.isEnabled()
		val value = JsonFieldReader.readField(ResolverProvider.get(context), data, "value", allowOverride, parent?.value)
		return DictTemplate(value)
	}

	fun serializeValue(context: ParsingEnvironment2, value: DictTemplate): JSONObject {
		val result = JSONObject()
		// A "type" tag of "dict" is written before the value field.
		JsonParsers.writeString(context, result, "type", "dict")
		JsonFieldReader.writeField(context, result, "value", value.value)
		return result
	}
}

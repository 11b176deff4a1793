/*
 * Builds a name-type entry from JSON by resolving the template's name field directly and
 * converting its type field from a string.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class NameTypeParser(
	private val component: ProviderRegistry
) : JsonParser<JSONObject, NameTypeTemplate, NameTypeEntry> {
	@Throws(ParsingException::class)
	override fun resolve(context: ParsingEnvironment2, template: NameTypeTemplate, data: JSONObject) = NameTypeEntry(
		JsonResolver.resolve(context, template.name, data, "name"),
		JsonResolver.resolveConverted(context, template.type, data, "type", EvaluableType.FROM_STRING)
	)
}

/*
 * Builds an Element from its template by resolving the element_id field of the JSON data as a
 * string expression through JsonResolver; resolution failures surface as ParsingException.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class ElementTemplateParser(private val component: ProviderRegistry) : JsonParser<JSONObject, ElementTemplate, Element> {
    @Throws(ParsingException::class)
    override fun resolve(context: ParsingEnvironment2, template: ElementTemplate, data: JSONObject): Element {
        val elementId: Expression<String> = JsonResolver.resolveExpression(context, template.elementId, data, "element_id", StringTypeHelper.TYPE_HELPER_STRING)
        return Element(elementId)
    }
}

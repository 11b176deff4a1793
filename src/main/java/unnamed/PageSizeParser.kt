/*
 * Resolves "page_width" from the template's parent and the JSON data through the registry's
 * percentage-size resolver and parser, then wraps it in a PageSizeValue.
 */
package unnamed

import org.json.JSONObject

class PageSizeParser(private val component: ProviderRegistry) : JsonParser<JSONObject, PageSizeTemplate, PageSizeValue> {
    override fun parse(context: ParsingEnvironment2, template: PageSizeTemplate, data: JSONObject): PageSizeValue {
        val pageWidth = JsonResolver.resolve(context, template.parent, data, "page_width", component.percentageSizeJsonTemplateResolver, component.percentageSizeJsonEntityParser)
        return PageSizeValue(pageWidth)
    }
}

/*
 * Builds a TextValue from a TextTemplate and its JSON data, reading locale as an expression and
 * raw_text_variable as a plain string.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class TextTemplateDeserializer constructor(private val component: ProviderRegistry) :
    JsonParser<JSONObject, TextTemplate, TextValue> {
    @Throws(ParsingException::class)
    override fun deserialize(
        context: ParsingEnvironment2, template: TextTemplate,
        data: JSONObject
    ): TextValue {
        // locale stays an Expression of String, resolved with StringTypeHelper.TYPE as its type
        // and evaluated later, while raw_text_variable becomes a concrete String here.
        val locale: Expression<String?> = JsonResolver.resolveExpression<String>(
            context,
            template.locale, data,
            "locale", StringTypeHelper.TYPE
        )
        val raw_text_variable: String = JsonResolver.resolve<String>(
            context,
            template.rawTextVariable, data, "raw_text_variable"
        )

        return TextValue(locale, raw_text_variable)
    }
}

/*
 * Turns a template and its JSON data into a ParsedDiv; deserialize answers with a newly
 * constructed ParsedDiv on each call.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class TemplateDeserializer3(private val component: ProviderRegistry) :
    JsonParser<JSONObject, DivTemplate, ParsedDiv> {
    @Throws(ParsingException::class)
    override fun deserialize(context: ParsingEnvironment2, template: DivTemplate, data: JSONObject): ParsedDiv {
        return ParsedDiv()
    }
}

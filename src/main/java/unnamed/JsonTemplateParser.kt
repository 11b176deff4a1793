/*
 * Meets the JsonParser contract for JSONObject data by returning a new, argument-free DivValue,
 * whatever inputs it receives.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class JsonTemplateParser(
    private val component: ProviderRegistry
) : JsonParser<JSONObject, n42, DivValue>{

    @Throws(ParsingException::class)
    override fun parse(context: ParsingEnvironment2, template: n42, data: JSONObject): DivValue {
        return DivValue()
    }
}

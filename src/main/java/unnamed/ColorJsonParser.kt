/*
 * Turns a JSON object into a ColorValue: the "name" key is resolved as a string and the "value"
 * key is resolved into a color int by StringToColorInt, each through the matching template entry.
 */
package unnamed

import unnamed.NameValueTemplate as ColorValueTemplate
import com.yandex.div.json.ParsingException

import org.json.JSONObject

class ColorJsonParser(private val component: ProviderRegistry) : JsonParser<JSONObject, ColorValueTemplate, ColorValue> {

    @Throws(ParsingException::class)
    override fun parse(context: ParsingEnvironment, template: ColorValueTemplate, data: JSONObject): ColorValue {
        val name: String = JsonResolver.resolve(context, template.name, data, "name")
        val value: Int = JsonResolver.resolveWithConverter(
            context,
            template.value,
            data,
            "value",
            StringToColorInt.STRING_TO_COLOR_INT
        )

        return ColorValue(name, value)
    }
}

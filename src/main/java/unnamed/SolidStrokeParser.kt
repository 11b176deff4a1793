/*
 * Handles the "solid" stroke template. Reading carries no fields, and writing emits only the type.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.EntitySerializer as JsonSerializer

internal class SolidStrokeParser(private val component: ProviderRegistry) :
    JsonSerializer<JSONObject, SolidStrokeTemplate>,
    JsonTemplateDeserializer<JSONObject, SolidStrokeTemplate>
{
    @Throws(ParsingException::class)
    override fun deserializeTemplate(
        context: ParsingEnvironment2,
        parent: SolidStrokeTemplate?,
        data: JSONObject
    ): SolidStrokeTemplate
    {
        // Both parent and data are ignored; every call yields a fresh empty template.
        return SolidStrokeTemplate()
    }

    @Throws(ParsingException::class)
    override fun serialize(context: ParsingEnvironment2, value: SolidStrokeTemplate): JSONObject {
        val result = JSONObject()
        // "type" is the only key written, so the output is always {"type": "solid"}.
        JsonParsers.writeValue(context, result, "type", "solid")
        return result
    }
}

/*
 * Resolves a DivTemplate against JSON data into the matching DivEntity; a Container template is
 * resolved by the registry's provider and wrapped as a Container entity.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class DivTemplateDeserializer(private val component: ProviderRegistry) : JsonParser<JSONObject, DivTemplate, DivEntity> {
    @Throws(ParsingException::class)
    override fun resolve(context: ParsingEnvironment, template: DivTemplate, data: JSONObject): DivEntity = when (template) {
        is DivTemplate.Container -> DivEntity.Container(
            component.provider.value.resolve(context, template.value, data)
        )
    }
}

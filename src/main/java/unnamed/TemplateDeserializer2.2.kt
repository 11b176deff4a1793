/*
 * Turns JSON into an ItemValue by template kind. A Card template goes through the registry's card
 * deserializer, a Group through its group deserializer, and each result is wrapped in the matching
 * value.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class TemplateDeserializer2(
    private val component: ProviderRegistry,
) : JsonParser<JSONObject, ItemTemplate, ItemValue> {
    @Throws(ParsingException::class)
    override fun deserialize(context: ParsingEnvironment, template: ItemTemplate, data: JSONObject) = when(template) {
        is ItemTemplate.Card -> ItemValue.Card(component.cardDeserializer.value.deserialize(context, template.definition, data))
        is ItemTemplate.Group -> ItemValue.Group(component.groupDeserializer.value.deserialize(context, template.definition, data))
    }
}

/*
 * Resolves a three-variant template against JSON data by dispatching on its variant to the
 * matching resolver from the component, then wraps the result in the same variant of the value
 * type. The when has no else branch, so any new variant needs its own branch.
 */
package unnamed

import unnamed.ThreeVariantTemplate as TemplateValue
import unnamed.ThreeVariantValue as Template
import com.yandex.div.json.ParsingException

import org.json.JSONObject

class TemplateDeserializer(private val component: ParsingComponent) : JsonDeserializer<JSONObject, TemplateValue, Template> {
    @Throws(ParsingException::class)
    
    override fun resolve(context: ParsingContext, template: TemplateValue, data: JSONObject): Template {
        return when (template) {
            is TemplateValue.Primary -> Template.Primary(component.primaryResolver().value.resolve(context,
                template.value, data))
            is TemplateValue.Secondary -> Template.Secondary(component.secondaryResolver().value.resolve(context,
                template.value, data))
            is TemplateValue.Tertiary -> Template.Tertiary(component.tertiaryResolver().value.resolve(context,
                template.value, data))
        }
    }
}

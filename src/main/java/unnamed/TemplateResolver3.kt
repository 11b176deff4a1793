/*
 * Resolves a two-variant template against JSON data by dispatching on the variant. Primary goes to
 * the component's primary resolver and Secondary to the secondary one. The result is wrapped in
 * the matching ResolvedVariant case. Both sub-resolvers are read through value on each call, and
 * their ParsingExceptions pass through unchanged.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class TemplateResolver3(
    private val component: NativeComponent
) : TemplateResolver<JSONObject, VariantTemplate, ResolvedVariant> {

    @Throws(ParsingException::class)
    override fun resolve(context: ParsingContext, template: VariantTemplate, data: JSONObject): ResolvedVariant =
        when(template) {
            is VariantTemplate.Primary -> ResolvedVariant.Primary(
                component.primaryTemplateResolver.value
                    .resolve(context, template.value, data)
            )
            is VariantTemplate.Secondary -> ResolvedVariant.Secondary(
                component.secondaryTemplateResolver.value
                    .resolve(context, template.value, data)
            )
        }
}

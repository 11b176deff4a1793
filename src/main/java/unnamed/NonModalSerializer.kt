/*
 * Converts a non-modal value to and from JSON for a generic resolver. parse ignores the previous
 * value and the input and always returns a new empty NonModalValue. serialize writes only a type
 * field set to "non_modal". The two overrides cast their untyped arguments and delegate, so a
 * wrong runtime type throws ClassCastException.
 */
package unnamed

import unnamed.UntypedValueSerializer as Resolver2
import unnamed.UntypedTemplateResolver as TemplateResolver
import unnamed.AnyTemplate as TemplateValue
import com.yandex.div.json.ParsingException
import org.json.JSONObject

class NonModalSerializer(private val component: ProviderRegistry) : Resolver2, TemplateResolver {

    @Throws(ParsingException::class)
    fun parse(
        context: ParsingEnvironment2,
        previous: NonModalValue?,
        data: JSONObject
    ): NonModalValue {
        return NonModalValue()
    }

    @Throws(ParsingException::class)
    fun serialize(context: ParsingEnvironment2, value: NonModalValue): JSONObject {
        val obj = JSONObject()
        JsonParsers.write(context, obj, "type", "non_modal")
        return obj
    }

    override fun serializeValue(context: ParsingEnvironment2, value: Any): Any {
        return serialize(
            context, value as NonModalValue
        )
    }

    override fun resolve(
        context: ParsingEnvironment2,
        template: TemplateValue,
        data: Any
    ): TemplateValue {
        return parse(
            context, template as NonModalValue?, data as JSONObject
        )
    }
}

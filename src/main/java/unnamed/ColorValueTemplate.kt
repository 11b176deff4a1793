/*
 * Template holding a single expression field for a color value kind. Turning it into JSON is
 * handed to a serializer taken from the service locator, using the locator's current context.
 */
package unnamed

import org.json.JSONObject

class ColorValueTemplate (
    @JvmField val value: ExpressionField<Expression<ColorValue.Kind>>
) : JsonEncodable, TypedSerializer<ColorValue>  {

    constructor(
        env: ParsingEnvironment,
        parent: ColorValueTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        ExpressionField.empty(false)
    ) {
        // This constructor always throws, so TEMPLATE_PARSER, which calls it, fails the same way
        // on any input.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        private val TEMPLATE_PARSER: (ParsingEnvironment, JSONObject) -> ColorValueTemplate = { env, it ->
            ColorValueTemplate(env, json = it)
        }
    }


    override fun toJson(): JSONObject {
        return ServiceLocator.component().colorValueTemplateSerializer().value.serialize(ServiceLocator.context(), this)
    }
}

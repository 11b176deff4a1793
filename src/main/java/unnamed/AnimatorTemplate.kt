/*
 * Holds an animator id expression as a JSON template. Serialization goes through the parser
 * component's shared serializer with the current parsing context.
 */
package unnamed

import org.json.JSONObject

class AnimatorTemplate(
    @JvmField val animatorId: IntegerExpression<String>,
) : JsonEncodable, JsonTemplate<AnimatorEntity> {

    companion object {
        private val PARSER = {env: ParsingEnvironment, it: JSONObject -> AnimatorTemplate(env, json = it)}
    }

    override fun toJson(): JSONObject {
        return JsonContext.parserComponent().animatorTemplateSerializer.value.serialize(JsonContext.parsingContext(), this)
    }

    constructor(env: ParsingEnvironment, fn: AnimatorTemplate? = null, logError: Boolean = false, json: JSONObject) : this(
        animatorId = IntegerExpression.empty(false),
    ) {
        // Always throws, so instances have to be built through the primary constructor.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }
}

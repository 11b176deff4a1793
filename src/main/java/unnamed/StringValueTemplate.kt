/*
 * Holds a string expression field and serializes itself to JSON through the codec held by
 * ServiceLocator. The JSON-parsing constructor always throws, so usable instances come only from
 * the primary constructor. CREATOR calls the throwing constructor, so invoking it always fails.
 */
package unnamed

import org.json.JSONObject

class StringValueTemplate(
    @JvmField val value: ExpressionField<Expression<String>>
) : DivSerializable, TypedSerializer<StringValue> {

    constructor(
        env: ParsingEnvironment,
        parent: StringValueTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(ExpressionField.nullField(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getInstance().jsonCodecs.value.serializeValue(ServiceLocator.getParsingEnvironment(), this)
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> StringValueTemplate =
            { env, it -> StringValueTemplate(env, json = it) }
    }
}

/*
 * Holds a name and a numeric value as expression fields, and serializes itself through the parser
 * that the service locator supplies.
 */
package unnamed

import org.json.JSONObject

class NamedValue(
    @JvmField
    val name: ExpressionField<String>,
    @JvmField
    val value: ExpressionField<Double>
) : DivSerializable, TypedSerializer<NamedValueEntity> {

    /**
     * This constructor fills both fields with empty expressions and then always throws, so the
     * primary constructor is the only way to build an instance.
     */
    constructor(env: ParsingEnvironment, parent: NamedValue? = null, topLevel: Boolean = false, json: JSONObject) : this(
        ExpressionField.empty(false),
        ExpressionField.empty(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> NamedValue = { env, json -> NamedValue(env, json = json) }
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getParserComponent().namedValueParser.value
            .serialize(ServiceLocator.getParsingContext(), this)
    }

}

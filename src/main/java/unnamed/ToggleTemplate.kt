/*
 * Template for a toggle that holds one field, isEnabled, as a boolean expression. It is serialized
 * by the toggle template parser from the shared parser component. Instances come from the primary
 * constructor, because the JSON constructor always throws.
 */
package unnamed

import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class ToggleTemplate(
    @JvmField val isEnabled: Field<Expression<Boolean>>
) : JsonSerializable, JsonTemplate<Toggle> {

    /**
     * Passes the current parsing context and this template to the parser.
     */
    override fun writeToJson(): JSONObject =
        parserComponent().toggleTemplateParser().value.serialize(parsingContext(), this)

    // Parsing goes through the parser component; this entry point only exists for the factory signature.
    constructor(
        env: ParsingEnvironment,
        parent: ToggleTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(Field.absent(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        /**
         * Fallback for isEnabled is a constant expression that evaluates to true.
         */
        private val IS_ENABLED_DEFAULT_VALUE = Expression.constant(true)
        private val FACTORY: (ParsingEnvironment, JSONObject) -> ToggleTemplate =
            { env, it -> ToggleTemplate(env, json = it) }
    }
}

/*
 * Holds the four fields of a variable validator template and serializes them back to JSON through
 * parserComponent's variableValidatorTemplateParser. The JSON constructor always throws
 * UnsupportedOperationException after delegating to the primary constructor with null fields, and
 * CREATOR calls that constructor.
 */
package unnamed

import org.json.JSONObject

class VariableValidatorTemplate(
    @JvmField val allowEmpty: FieldExpression<Expression<Boolean>?>,
    @JvmField val condition: FieldExpression<Expression<Boolean>>,
    @JvmField val labelId: FieldExpression<Expression<String>?>,
    @JvmField val variable: FieldExpression<String>
) : JsonEncodable, JsonTemplate<ConditionTemplate> {

    override fun toJson(): JSONObject {
        return parserComponent.variableValidatorTemplateParser.value.serialize(parsingContext, this)
    }

    constructor(
        env: ParsingEnvironment,
        parent: VariableValidatorTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        FieldExpression.nullField(false),
        FieldExpression.nullField(false),
        FieldExpression.nullField(false),
        FieldExpression.nullField(false)
    ) {
        // The delegation runs first, so an instance with four null fields is built before the
        // throw.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        private val DEFAULT_CONDITION = Expression.constant(false)

        private val CREATOR: (ParsingEnvironment, JSONObject) -> VariableValidatorTemplate =
            { env, it -> VariableValidatorTemplate(env, json = it) }
    }
}

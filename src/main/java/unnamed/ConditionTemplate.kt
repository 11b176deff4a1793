/*
 * Holds a condition made of three expressions and a variable name, and can compare, hash and
 * convert it to and from JSON. Comparison evaluates the expressions, but hashing uses the
 * expression objects themselves and is cached. JSON work in both directions goes through the
 * condition serializer taken from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class ConditionTemplate(
        @JvmField val allowEmpty: Expression<Boolean>,
        @JvmField val condition: Expression<Boolean>,
        @JvmField val labelId: Expression<String>,
        @JvmField val variable: String
) : DivSerializable, Hashable {
    private var cachedHash: Int? = null

    /**
     * Each template's expressions are evaluated with its own resolver, so two templates holding
     * different expression objects still match when they yield equal values; a null other gives
     * false.
     */
    fun equals(other: ConditionTemplate?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        other ?: return false
        return allowEmpty.evaluate(resolver) == other.allowEmpty.evaluate(otherResolver) &&
                condition.evaluate(resolver) == other.condition.evaluate(otherResolver) &&
                labelId.evaluate(resolver) == other.labelId.evaluate(otherResolver) &&
                variable == other.variable
    }

    /**
     * The sum is computed once and then returned from cachedHash; because it is a sum, the order
     * of the fields does not affect the result.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }
        var result = ConditionTemplate::class.hashCode() + allowEmpty.hashCode() + condition.hashCode() +
                labelId.hashCode() + variable.hashCode()
        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getComponent()
                .conditionSerializer
                .value
                .serialize(ServiceLocator.getParsingEnvironment(), this)
    }

    companion object {

        private val DEFAULT_CONDITION = Expression.constant(false)

        private val CREATOR: (ParsingEnvironment, JSONObject) -> ConditionTemplate = { env, json ->
            fromJson(env, json)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): ConditionTemplate =
                ServiceLocator
                        .getComponent()
                        .conditionSerializer
                        .value
                        .deserialize(env, json)
    }
}

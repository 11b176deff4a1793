/*
 * Represents a named, typed variable with a lifetime, built from expressions. Equality is checked
 * by evaluating each side's expressions against its own resolver. The hash, by contrast, is
 * computed from the unevaluated expressions and cached after the first call. JSON conversion in
 * both directions goes through the variable parser obtained from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class Variable(
    val lifetime: Expression<Long>,
    val name: Expression<String>,
    val value: TypedValue
) : DivSerializable, Hashable {

    fun equalsWith(other: Variable?, resolver: Resolver, otherResolver: Resolver): Boolean {
        return if (other == null)
            false
        else lifetime.evaluate(resolver) == other.lifetime.evaluate(otherResolver)
                && name.evaluate(resolver) == other.name.evaluate(otherResolver)
                && value.equalsWith(other.value, resolver, otherResolver)
    }

    /**
     * Null until getHashCode first runs, then returned directly on every later call.
     */
    private var cachedHashCode: Int? = null
    override fun getHashCode(): Int {
        cachedHashCode?.let { return it }
        val result = Variable::class.hashCode() + lifetime.hashCode() +
                name.hashCode() + value.getHashCode()
        cachedHashCode = result
        return result
    }

    override fun toJson(): JSONObject = ServiceLocator.getParserComponent().variableParser.value.serialize(ServiceLocator.getParsingContext(), this)

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> Variable = VariableCreator

        fun fromJson(env: ParsingEnvironment, json: JSONObject): Variable {
            return ServiceLocator.getParserComponent().variableParser
                .value
                .deserialize(env, json)
        }
    }
}

/*
 * Holds an index expression, a Variant value and a variable name expression. These are compared
 * across two resolvers, hashed once with the result cached, and converted to and from JSON by a
 * parser from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class Trigger(
    @JvmField val index: Expression<Long>,
    @JvmField val value: Variant,
    @JvmField val variableName: Expression<String>,
) : DivSerializable, Hashable {
    private var cachedHash: Int? = null

    fun isEquivalent(other: Trigger?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) {
            return false
        }
        // Each side's expressions are evaluated with its own resolver, and && stops at the first
        // mismatch, so later parts are not evaluated.
        return index.evaluate(resolver) == other.index.evaluate(otherResolver) &&
            value.isEquivalentTo(other.value, resolver, otherResolver) &&
            variableName.evaluate(resolver) == other.variableName.evaluate(otherResolver)
    }

    override
    fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        // Uses the hashCode of the expressions rather than their evaluated values, plus
        // value.hash(), and the sum is cached on the first call.
        val i = Trigger::class.hashCode() + index.hashCode() + value.hash() + variableName.hashCode()
        cachedHash = i
        return i
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getInstance().getTriggerParser().value.serialize(ServiceLocator.getJsonContext(), this)
    }

    companion object {
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, Trigger> = { env: ParsingEnvironment, json: JSONObject ->
            fromJson(env, json)
        }

        fun fromJson(
            env: ParsingEnvironment,
            json: JSONObject,
        ): Trigger {
            return ServiceLocator.getInstance()
                .getTriggerParser()
                .value
                .parse(env, json)
        }
    }
}

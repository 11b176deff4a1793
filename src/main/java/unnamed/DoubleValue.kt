/*
 * Wraps a double expression for JSON serialization; reading and writing both go through a parser
 * fetched from the service locator, and the hash is computed once and cached.
 */
package unnamed

import org.json.JSONObject

class DoubleValue(@JvmField val value: Expression<Double>) : DivSerializable, Hashable {
    companion object Parser {
        private val parser: Function2<ParsingEnvironment, JSONObject, DoubleValue> = ValueParser

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DoubleValue {
            return ServiceLocator.component().doubleValueParser().value.deserialize(env, json)
        }
    }

    private var cachedHash: Int? = null

    /**
     * Compares what the two expressions evaluate to, each under its own resolver, so differently
     * written expressions yielding the same double count as equal; a null other is never equal.
     */
    fun isEqualTo(other: DoubleValue?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) return false
        if (value.evaluate(resolver) != other.value.evaluate(otherResolver)) return false

        return true
    }

    override fun hash(): Int {
        val previousHash = cachedHash
        if (previousHash != null) return previousHash

        // Built from the expression object's hash, not its evaluated result, and cached after the
        // first call.
        val hash = DoubleValue::class.hashCode() + value.hashCode()
        cachedHash = hash
        return hash
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.component().doubleValueParser().value.serialize(ServiceLocator.parsingContext(), this)
    }

    /**
     * Adapts fromJson to a two-argument function type for the companion's parser field.
     */
    private object ValueParser : Function2<ParsingEnvironment, JSONObject, DoubleValue> {
        override fun invoke(env: ParsingEnvironment, it: JSONObject): DoubleValue {
            return fromJson(env, it)
        }
    }
}

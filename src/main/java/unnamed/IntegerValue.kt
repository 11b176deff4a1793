package unnamed

import org.json.JSONObject

class IntegerValue(@JvmField val value: Expression<Int>) : DivSerializable, Hashable {
    companion object Parser {
        private val parser: Function2<ParsingEnvironment, JSONObject, IntegerValue> =
            ValueParser

        fun fromJson(env: ParsingEnvironment, json: JSONObject): IntegerValue {
            return ServiceLocator.component().integerValueParser().value.deserialize(env, json)
        }
    }

    private var cachedHash: Int? = null

    /**
     * Each side is evaluated with its own resolver, so the same expression can compare unequal
     * under different variable values.
     */
    fun isEqualTo(other: IntegerValue?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) return false
        if (value.evaluate(resolver) != other.value.evaluate(otherResolver)) return false

        return true
    }

    /**
     * Hash is computed once and cached; it depends on the expression object, not its evaluated
     * value.
     */
    override fun hash(): Int {
        val previousHash = cachedHash
        if (previousHash != null) return previousHash

        // Adding the class hash keeps an IntegerValue from hashing like a bare expression of the
        // same value.
        val hash = IntegerValue::class.hashCode() + value.hashCode()
        cachedHash = hash
        return hash
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.component().integerValueParser().value.serialize(ServiceLocator.parsingContext(), this)
    }

    private object ValueParser : Function2<ParsingEnvironment, JSONObject, IntegerValue> {
        override fun invoke(env: ParsingEnvironment, it: JSONObject): IntegerValue {
            return fromJson(env, it)
        }
    }
}

/*
 * Wraps one string expression with comparison, hashing and JSON conversion; parsing and
 * serialization both go through the parsers from ServiceLocator.current().
 */
package unnamed

import org.json.JSONObject

class ValueHolder2(
    @JvmField
    val value: Expression<String>
) : JsonEncodable, Hashable {
    private var cachedHash: Int? = null

    /**
     * Equality is by resolved values, each side evaluated with its own resolver; a null other is
     * never equal.
     */
    fun isEqualResolved(other: ValueHolder2?, resolver: Resolver, otherResolver: Resolver) = if (other == null) {
        false
    } else {
        this.value.evaluate(resolver) == other.value.evaluate(otherResolver)
    }

    /**
     * The hash is computed on the first call from the class and the expression's hashCode, then
     * cached and reused.
     */
    override fun hash(): Int {
        val cachedHash = cachedHash
        if (cachedHash != null) {
            return cachedHash
        }
        val i = ValueHolder2::class.hashCode() + value.hashCode()
        this.cachedHash = i
        return i
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.current().parsers().value.toJson(
            context = ServiceLocator.defaultContext(),
            value = this
        )
    }

    companion object {
        private val PARSER: (ParsingEnvironment, JSONObject) -> ValueHolder2 = { env, json ->
            fromJson(env = env, json = json)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): ValueHolder2 {
            return ServiceLocator.current()
                .parsers().value.parse(context = env, data = json)
        }
    }
}

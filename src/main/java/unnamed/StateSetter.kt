/*
 * Holds a state id expression and a temporary flag expression, and converts them to and from JSON
 * through a parser fetched from ServiceLocator on every call.
 */
package unnamed

import org.json.JSONObject

class StateSetter (
    val stateId: Expression<String>,
    val temporary: Expression<Boolean> = DEFAULT_TEMPORARY
) : JSONSerializable, Hashable {
    /**
     * Both fields must evaluate equal, each side under its own resolver; a null other gives false.
     */
    fun isEqualTo(other: StateSetter?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) {
            return false
        }
        return stateId.evaluate(resolver) == other.stateId.evaluate(otherResolver) &&
               temporary.evaluate(resolver) == other.temporary.evaluate(otherResolver)
    }

    private var cachedHash: Int? = null

    /**
     * Adds the class hash to both expression hashes once and then reuses the cached sum. Every
     * instance left on the default shares one temporary object, so that part of the hash is the
     * same for all of them.
     */
    val hash: Int get() = cachedHash ?: (

        this::class.hashCode() + stateId.hashCode() + temporary.hashCode()

        ).also { cachedHash = it }

    companion object {
        /**
         * Used when temporary is not passed: a single constant true expression, created once and
         * shared by all such instances.
         */
        private val DEFAULT_TEMPORARY: Expression<Boolean> = ExpressionFactory.constant(true)

        private val CREATOR: (ParsingEnvironment, JSONObject) -> StateSetter = StateSetterFactory

        fun fromJson(env: ParsingEnvironment, json: JSONObject): StateSetter {
            return ServiceLocator.component().stateSetterParser().value.deserialize(env, json)
        }
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.component().stateSetterParser().value.serialize(ServiceLocator.parsingContext(), this)
    }
}

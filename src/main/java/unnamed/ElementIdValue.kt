/*
 * Wraps one element id expression and converts it to and from JSON through a parser fetched from
 * ServiceLocator on every call.
 */
package unnamed

import org.json.JSONObject

class ElementIdValue (
    val elementId: Expression<String>
) : JSONSerializable, Hashable {
    /**
     * Each side is evaluated under its own resolver, so values built from different expressions
     * can still be equal when their ids match; a null other gives false.
     */
    fun isEqualTo(other: ElementIdValue?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) {
            return false
        }
        return elementId.evaluate(resolver) == other.elementId.evaluate(otherResolver)
    }

    private var cachedHash: Int? = null

    /**
     * Built from the class and the expression object, not its evaluated value, then kept for later
     * reads because elementId cannot be reassigned.
     */
    val hash: Int get() = cachedHash ?: (

        this::class.hashCode() + elementId.hashCode()

        ).also { cachedHash = it }

    companion object {

        private val CREATOR: (ParsingEnvironment, JSONObject) -> ElementIdValue = ElementIdValueFactory

        fun fromJson(env: ParsingEnvironment, json: JSONObject): ElementIdValue {
            return ServiceLocator.component().elementIdValueParser().value.deserialize(env, json)
        }
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.component().elementIdValueParser().value.serialize(ServiceLocator.parsingContext(), this)
    }
}

/*
 * Wraps a single double expression as an aspect ratio and converts it to and from JSON through a
 * parser obtained from ServiceLocator. equalsWithResolvers compares evaluated values, while
 * computeHash caches a hash of the unevaluated expression.
 */
package unnamed

import org.json.JSONObject

/**
 * Aspect ratio given by an expression.
 */
class AspectRatio(
    val ratio: Expression<Double>
) : DivSerializable, Hashable {
    private var _hash: Int? = null

    /**
     * Two ratios are equal when each expression, evaluated against its own resolver, gives the
     * same double; a null other gives false.
     */
    fun equalsWithResolvers(other: AspectRatio?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) return false
        if ((ratio.evaluate(resolver) != other.ratio.evaluate(otherResolver))) return false
        return true
    }

    override fun computeHash(): Int {
        _hash?.let { return it }
        // The hash is computed once and then returned from _hash. It uses the expression object's
        // hashCode, not an evaluated value.
        val _hashToSave: Int = AspectRatio::class.hashCode() + ratio.hashCode()
        _hash = _hashToSave
        return _hashToSave
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> AspectRatio = {
            env, it -> fromJson(env, it)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): AspectRatio {
            return ServiceLocator.getParserComponent().aspectRatioParser().value.deserialize(env, json)
        }
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getParserComponent().aspectRatioParser().value.serialize(
            ServiceLocator.getParsingContext(), this)
    }
}

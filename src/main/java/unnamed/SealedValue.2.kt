/*
 * Holds either a solid or a gradient value behind one type. unwrap exposes the inner value so that
 * equivalence checks and hashing can defer to it. writeToJson and parse both go through the same
 * ValueJsonParser taken from the service locator, so serialization and parsing share one parser.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class SealedValue : JsonWritable, Hashable {
    class SolidVariant(val solid: SolidValue) : SealedValue()

    class GradientVariant(val gradient: GradientValue) : SealedValue()

    /**
     * Set on the first hash() call and returned unchanged on every later call, since nothing in
     * this class clears it.
     */
    private var hashCache: Int? = null

    /**
     * Compares this object with the [other] to be semantically equal
     * but not necessarily fully identical in content.
     */
    fun isEquivalentTo(
        other: SealedValue?,
        resolver: Resolver,
        otherResolver: Resolver
    ): Boolean {
        other ?: return false
        // When the variants differ, the safe cast yields null, and null is what the inner
        // comparison receives.
        return when (this) {
            is GradientVariant ->
                gradient.isEquivalentTo(other.unwrap() as? GradientValue, resolver, otherResolver)

            is SolidVariant ->
                solid.isEquivalentTo(other.unwrap() as? SolidValue, resolver, otherResolver)
        }
    }

    fun unwrap(): Any =
        when (this) {
            is GradientVariant -> gradient
            is SolidVariant -> solid
        }

    override fun hash(): Int {
        hashCache?.let { return it }

        var result = this::class.hashCode()
        result += when (this) {
            is GradientVariant -> gradient.hash()
            is SolidVariant -> solid.hash()
        }
        hashCache = result
        return result
    }

    override fun writeToJson(): JSONObject {
        return (ServiceLocator.component().valueParser().value as ValueJsonParser).serialize(
            ServiceLocator.parsingContext(),
            this
        )
    }

    companion object {
        private val PARSER: (ParsingEnvironment, JSONObject) -> SealedValue = { env, it -> parse(env, it) }

        @Throws(ParsingException::class)
        fun parse(env: ParsingEnvironment, json: JSONObject): SealedValue {
            return (ServiceLocator.component().valueParser().value as ValueJsonParser).deserialize(env, json)
        }
    }
}

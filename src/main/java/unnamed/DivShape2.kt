/*
 * Sealed shape that wraps either a circle value or a rounded-rectangle value and supports
 * equivalence, hashing and JSON conversion. Equivalence compares the wrapped values under two
 * resolvers. The hash combines the subclass hash with the wrapped value's hash and is computed
 * once, then cached. JSON goes both ways through the parser from the service locator.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class DivShape2 : DivSerializable, Hashable {

    /**
     * Set by the first hash() call and never reset, so later calls return the same number even if
     * the wrapped value has changed.
     */
    private var cachedHash: Int? = null

    /**
     * Circle shape.
     */
    class Circle(val value: DoubleValue) : DivShape2()

    /**
     * Rounded rectangle shape.
     */
    class RoundedRectangle(val value: RoundedRectangleShape3) : DivShape2()

    fun isEquivalentTo(other: DivShape2?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) {
            return false
        }

        return when(this) {
            is RoundedRectangle -> {
                // If the other shape is a Circle, the cast gives null, and that null is passed on
                // instead of returning false here.
                value.isEquivalentTo(other.unwrap() as? RoundedRectangleShape3, resolver, otherResolver)
            }
            is Circle -> {
                value.isEqualTo(other.unwrap() as? DoubleValue, resolver, otherResolver)
            }
        }
    }

    fun unwrap(): Any {
        return when(this) {
            is RoundedRectangle -> value
            is Circle -> value
        }
    }

    override fun hash(): Int {
        cachedHash?.let { return it }

        var result = this::class.hashCode()
        result += when (this) {
            is RoundedRectangle -> value.hash()
            is Circle -> value.hash()
        }

        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.instance().shapeJsonParser().value.serialize(ServiceLocator.context(), this)
    }

    companion object {
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, DivShape2> = { env, json -> fromJson(env, json) }

        @Throws(ParsingException::class)
        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivShape2 {
            return ServiceLocator.instance().shapeJsonParser().value.deserialize(env, json)
        }
    }
}

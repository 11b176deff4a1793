/*
 * Wraps either an ItemValue or an ItemList as a sealed value that can be compared after expression
 * resolution, hashed, and converted to and from JSON. Comparison and hashing switch on the variant
 * and delegate to the wrapped object. JSON work goes through a serializer obtained from
 * ServiceLocator.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class DivValue2 : DivSerializable, Hashable {
    /**
     * Returns false for null. Otherwise the other value's wrapped object is cast to this variant's
     * type, which gives null when the variants differ, and the wrapped object does the resolved
     * comparison.
     */
    fun equalsResolved(other: DivValue2?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) return false
        return when (this) {
            is SecondaryVariant -> {
                value.matchesItems(other.getWrappedValue() as? ItemList, resolver, otherResolver)
            }

            is PrimaryVariant -> {
                value.equalsResolved(other.getWrappedValue() as? ItemValue, resolver, otherResolver)
            }
        }
    }

    fun getWrappedValue(): Any {
        return when (this) {
            is SecondaryVariant -> {
                value
            }

            is PrimaryVariant -> {
                value
            }
        }
    }

    class PrimaryVariant(val value: ItemValue) : DivValue2()
    class SecondaryVariant(val value: ItemList) : DivValue2()

    private var cachedHash: Int? = null

    /**
     * Computed on the first call and kept in cachedHash. Adding the concrete class's hash makes
     * two variants whose wrapped objects hash alike usually differ.
     */
    override fun hash(): Int {
        cachedHash?.also { return it }
        val hash = this::class.hashCode() + when (this@DivValue2) {
            is SecondaryVariant -> {
                value.hash()
            }

            is PrimaryVariant -> {
                value.hash()
            }
        }
        cachedHash = hash
        return hash
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getParserComponent().valueSerializer.value.serialize(ServiceLocator.getParsingContext(), this)
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> DivValue2 = ValueParser

        @Throws(ParsingException::class)
        fun parse(env: ParsingEnvironment, json: JSONObject): DivValue2 {
            return ServiceLocator.getParserComponent().valueSerializer.value.deserialize(env, json)
        }
    }
}

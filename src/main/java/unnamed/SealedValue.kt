/*
 * Wraps either a VariableTemplate or a ConditionTemplate in a closed type with exactly two cases.
 * Comparison, hashing and unwrapping each dispatch on the case with an exhaustive when. isSameAs
 * compares the wrapped values, each under its own resolver. hash caches the sum of the case
 * class's hash and the wrapped value's hash. JSON in both directions goes through the sealed value
 * serializer from ServiceLocator.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class SealedValue : DivSerializable, Hashable {

    fun isSameAs(other: SealedValue?, resolver: Resolver, otherResolver: Resolver): Boolean {
        // A null other is never the same and returns false before any cast.
        val other = other ?: return false
        val otherInnerValue = other.innerValue()
        return when (this) {
            is VariableValue -> value.isSameAs(otherInnerValue as? VariableTemplate, resolver, otherResolver)
            is ConditionValue -> value.isSameAs(otherInnerValue as? ConditionTemplate, resolver, otherResolver)
        }
    }

    fun innerValue(): Any {
        return when (this) {
            is VariableValue -> value
            is ConditionValue -> value
        }
    }

    class VariableValue(
        val value: VariableTemplate
    ) : SealedValue()

    class ConditionValue(
        val value: ConditionTemplate
    ) : SealedValue()

    private var cachedHash: Int? = null

    override fun hash(): Int {
        // After the first computation, every later call returns the stored result without
        // recomputing.
        cachedHash?.let { return it }
        val result = run {
            // The case class's hash is added in, so that equal wrapped hashes in different cases
            // can still sum differently.
            val superclassHash: Int = this::class.hashCode()
            val thisHash: Int = when (this) {
                is VariableValue -> value.hash()
                is ConditionValue -> value.hash()
            }
            superclassHash + thisHash
        }
        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.parserComponent().sealedValueSerializer().value.serialize(ServiceLocator.parsingContext(), this)
    }

    companion object Companion {

        private val parser: Function2<ParsingEnvironment, JSONObject, SealedValue> = { env, it ->
            SealedValue.fromJson(env, it)
        }

        @Throws(ParsingException::class)
        fun fromJson(env: ParsingEnvironment, json: JSONObject): SealedValue {
            return ServiceLocator.parserComponent().sealedValueSerializer().value.deserialize(env, json)
        }
    }
}

/*
 * Represents a value that is exactly one of eight wrapped kinds, each a subclass holding its
 * payload in value. hash, isEquivalentTo and unwrap all dispatch on the subclass with exhaustive
 * when blocks, so adding a kind means extending each of them. JSON conversion goes through the
 * shared variant parser in both directions.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class Variant : JsonEncodable, Hashable {
    /**
     * Filled on the first hash call and returned as is afterwards.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        val c = cachedHash

        if (c != null) {
            return c
        }

        // Adding the subclass's class hash separates kinds whose payloads hash alike. With a
        // payload hash of 5, a VariantA gives VariantA's class hash plus 5, while a VariantB gives
        // VariantB's class hash plus 5.
        val i = this::class.hashCode() + when (this) {
            is VariantA -> value.hash()
            is VariantB -> value.hash()
            is VariantC -> value.hash()
            is VariantF -> value.hash()
            is VariantG -> value.hash()
            is VariantH -> value.hash()
            is VariantI -> value.hash()
            is VariantJ -> value.hash()
        }

        cachedHash = i
        return i
    }

    override fun toJson(): JSONObject {
        return parserComponent.variantParser.value.serialize(parsingContext, this)
    }

    fun isEquivalentTo(other: Variant?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) {
            return false
        }

        return when (this) {
            is VariantA -> {
                value.isEquivalentTo(other.unwrap() as? ArrayValue, resolver, otherResolver)
            }
            is VariantB -> {
                value.isEquivalentTo(other.unwrap() as? BooleanValue, resolver, otherResolver)
            }
            is VariantC -> {
                value.isEqualTo(other.unwrap() as? IntegerValue, resolver, otherResolver)
            }
            is VariantF -> {
                value.isEquivalentTo(other.unwrap() as? DictValue, resolver, otherResolver)
            }
            is VariantG -> {
                value.isEquivalentTo(other.unwrap() as? NumberValue, resolver, otherResolver)
            }
            is VariantH -> {
                value.isEquivalentTo(other.unwrap() as? StringValue, resolver, otherResolver)
            }
            is VariantI -> {
                value.isEqualResolved(other.unwrap() as? ValueHolder2, resolver, otherResolver)
            }
            is VariantJ -> {
                value.isEquivalentTo(other.unwrap() as? UrlValue, resolver, otherResolver)
            }
        }
    }

    class VariantA(val value: ArrayValue) : Variant()
    class VariantB(val value: BooleanValue) : Variant()
    class VariantC(val value: IntegerValue) : Variant()
    class VariantF(val value: DictValue) : Variant()
    class VariantG(val value: NumberValue) : Variant()
    class VariantH(val value: StringValue) : Variant()
    class VariantI(val value: ValueHolder2) : Variant()
    class VariantJ(val value: UrlValue) : Variant()

    /**
     * Returns the payload without its wrapper, typed as Any; isEquivalentTo uses it on the other
     * side.
     */
    fun unwrap(): Any {
        return when (this) {
            is VariantA -> this.value
            is VariantB -> this.value
            is VariantC -> this.value
            is VariantF -> this.value
            is VariantG -> this.value
            is VariantH -> this.value
            is VariantI -> this.value
            is VariantJ -> this.value
        }
    }

    companion object VariantParser {
        /**
         * Declared to throw ParsingException, so Java callers must handle it.
         */
        @Throws(ParsingException::class)
        fun parse(env: ParsingEnvironment, json: JSONObject): Variant {
            return parserComponent.variantParser.value.deserialize(env, json)
        }

        private val CREATOR: (ParsingEnvironment, JSONObject) -> Variant = { env, it -> parse(env, it) }
    }

}

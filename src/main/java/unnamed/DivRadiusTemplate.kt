/*
 * Models a radius setting: an optional enabled flag plus optional start and end sizes, each size
 * being a unit expression and a value expression. JSON conversion in both directions goes through
 * parsers taken from ServiceLocator, radiusParser for the outer type and sizeParser for
 * DivSizeValue, so parse and toJson depend on what ServiceLocator.get() supplies. isEquivalent
 * compares evaluated expression results under two resolvers. hash() combines the expressions' own
 * hash codes and caches the result on its first call.
 */
package unnamed

import org.json.JSONObject

class DivRadiusTemplate(
    enabled: Expression<Boolean>? = null,
    start: DivSizeValue? = null,
    end: DivSizeValue? = null
) : JSONSerializable, Hashable {
    class DivSizeValue : JSONSerializable, Hashable {
        @JvmField
        val unit: Expression<DensityUnit>
        @JvmField
        val value: Expression<Long>

        constructor(unit: Expression<DensityUnit>, value: Expression<Long>) {
            this.unit = unit
            this.value = value
        }

        /**
         * This compares evaluated results, not expression objects. A constant 8 and an expression
         * that evaluates to 8 under its resolver are equivalent even though their hashes may
         * differ. A null other is never equivalent.
         */
        fun isEquivalent(other: DivSizeValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
            return other != null &&
                    unit.evaluate(resolver) == other.unit.evaluate(otherResolver) &&
                    value.evaluate(resolver) == other.value.evaluate(otherResolver)
        }

        private var hash: Int? = null // cached hash

        override fun hash(): Int {
            var hash = this.hash
            if (hash != null) {
                return hash
            }

            // The class hash is added to both expression hashes; Int addition wraps on overflow.
            // Since unit and value are vals, the cached result stays valid.
            hash = DivSizeValue::class.hashCode() + unit.hashCode() + value.hashCode()
            this.hash = hash
            return hash
        }

        override fun toJson(): JSONObject {
            return ServiceLocator.get().sizeParser.value.serialize(ServiceLocator.context(), this)
        }

        companion object {
            private val DEFAULT_UNIT = Expression.constant(DensityUnit.DP)

            private val CREATOR: Function2<ParsingEnvironment, JSONObject, DivSizeValue> = object : Function2<ParsingEnvironment, JSONObject, DivSizeValue> {
                override fun invoke(env: ParsingEnvironment, it: JSONObject): DivSizeValue {
                    return parse(env, it)
                }
            }

            /**
             * Parses a [DivSizeValue] from the given JSON.
             */
            fun parse(env: ParsingEnvironment, data: JSONObject): DivSizeValue {
                // Parsing, and the toJson above, both go through the sizeParser accessor, so that
                // parser alone decides the JSON format.
                return ServiceLocator.get().sizeParser.value.deserialize(env, data)
            }
        }
    }

    @JvmField
    val enabled: Expression<Boolean>? = enabled
    @JvmField
    val start: DivSizeValue? = start
    @JvmField
    val end: DivSizeValue? = end

    /**
     * An absent enabled is equal only to another absent one, so null versus an explicit false
     * gives false. For start and end, null on this side requires null on the other. Otherwise
     * DivSizeValue.isEquivalent decides, and it rejects a null other. For example, this.start =
     * null and other.start = 4 dp gives false.
     */
    fun isEquivalent(other: DivRadiusTemplate?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        return other != null &&
                enabled?.evaluate(resolver) == other.enabled?.evaluate(otherResolver) &&
                (if (start != null) start.isEquivalent(other.start, resolver, otherResolver) else other.start == null) &&
                (if (end != null) end.isEquivalent(other.end, resolver, otherResolver) else other.end == null)
    }

    private var hash: Int? = null // cached hash

    override fun hash(): Int {
        var hash = this.hash
        if (hash != null) {
            return hash
        }

        // Absent parts add 0. Nested sizes use their own cached hash(), while enabled uses
        // hashCode().
        hash = DivRadiusTemplate::class.hashCode() + (enabled?.hashCode() ?: 0) + (start?.hash() ?: 0) + (end?.hash() ?: 0)
        this.hash = hash
        return hash
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.get().radiusParser.value.serialize(ServiceLocator.context(), this)
    }

    companion object {
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, DivRadiusTemplate> = object : Function2<ParsingEnvironment, JSONObject, DivRadiusTemplate> {
            override fun invoke(env: ParsingEnvironment, it: JSONObject): DivRadiusTemplate {
                return parse(env, it)
            }
        }

        /**
         * Parses a [DivRadiusTemplate] from the given JSON.
         */
        fun parse(env: ParsingEnvironment, data: JSONObject): DivRadiusTemplate {
            return ServiceLocator.get().radiusParser.value.deserialize(env, data)
        }
    }
}

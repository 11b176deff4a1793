/*
 * Pairs a numeric expression with a density-unit expression and compares two such pairs after
 * evaluating both parts. Its hash of the expression objects is computed once and cached. It is
 * read from and written to JSON through the dimensionParser obtained from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class DimensionValue
    (unit: Expression<DensityUnit>, value: Expression<Double>) : Hashable,
        DivSerializable {
    @JvmField val unit: Expression<DensityUnit>
    @JvmField val value: Expression<Double>
    private var cachedHash: Int? = null

    init {
        this.unit = unit
        this.value = value
    }

    // Units are compared first and numbers only when the units match, with no conversion between
    // units, so equal numbers in different units are not equivalent; a null other never is.
    fun isEquivalentTo(
        other: DimensionValue?,
        resolver: Resolver,
        otherResolver: Resolver
    ): Boolean {
        if (other == null) {
            return false
        }
        val thisUnit = unit.evaluate(resolver)
        val otherUnit = other.unit.evaluate(otherResolver)
        if (thisUnit != otherUnit) {
            return false
        }
        val thisValue = value.evaluate(resolver)
        val otherValue = other.value.evaluate(otherResolver)
        return thisValue == otherValue
    }

    // Sum of the class hash and the hashCodes of both expression objects, computed once and kept
    // in cachedHash; both fields are vals, so the cached number stays current.
    override fun hash(): Int {
        cachedHash?.also {
            return it
        }
        var result =
            DimensionValue::class.hashCode() + unit.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.instance().dimensionParser().value.toJson(
            ServiceLocator.context,
            this
        )
    }

    companion object {
        private val DEFAULT_UNIT: Expression<DensityUnit> =
            ExpressionFactory.constant(DensityUnit.DP)

        private val CREATOR: Function2<ParsingEnvironment, JSONObject, DimensionValue> = DimensionValueCreator

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DimensionValue {
            return ServiceLocator.instance().dimensionParser().value.parse(env, json)
        }
    }
}

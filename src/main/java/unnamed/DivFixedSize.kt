/*
 * Holds a size as unit and value expressions. Two sizes are compared by evaluating both, each side
 * with its own resolver, so sizes bound to different data can still match.
 */
package unnamed

/**
 * A DivKit size in a density unit (DivKit: com.yandex.div2.DivFixedSize): a value and its unit, dp unless given.
 * Two sizes are equivalent when both resolve to the same unit and value, each with its own resolver.
 */
class DivFixedSize(
    @JvmField val unit: Expression<DensityUnit> = Expression.constant(DensityUnit.DP),
    @JvmField val value: Expression<Long>,
) : Hashable {
    /**
     * False for a null other. Units are compared first, and && short-circuits, so a unit mismatch
     * skips evaluating either value.
     */
    fun isEquivalentTo(other: DivFixedSize?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null &&
            unit.evaluate(resolver) == other.unit.evaluate(otherResolver) &&
            value.evaluate(resolver) == other.value.evaluate(otherResolver)

    /**
     * Adds the class hash to the two expressions' own hashCodes, with no resolver involved.
     */
    override fun hash(): Int = DivFixedSize::class.hashCode() + unit.hashCode() + value.hashCode()
}

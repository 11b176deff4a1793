/*
 * Holds a shape outline's three expressions. Equivalence compares their resolved values, while
 * hash combines the expression objects themselves.
 */
package unnamed

/**
 * The outline of a DivKit shape (DivKit: com.yandex.div2.DivStroke): colour, width and the width's unit (dp unless
 * given). Two strokes are equivalent when all three resolve the same, each with its own resolver.
 */
class Stroke(
    @JvmField val color: Expression<Int>,
    @JvmField val unit: Expression<DensityUnit> = Expression.constant(DensityUnit.DP),
    @JvmField val width: Expression<Long> = Expression.constant(1L),
) : Hashable {
    /**
     * Each side evaluates with its own resolver, so strokes from different cards compare by value.
     * A null other is never equivalent, and && stops evaluating at the first mismatch.
     */
    fun isEquivalentTo(other: Stroke?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null &&
            color.evaluate(resolver) == other.color.evaluate(otherResolver) &&
            unit.evaluate(resolver) == other.unit.evaluate(otherResolver) &&
            width.evaluate(resolver) == other.width.evaluate(otherResolver)

    /**
     * Adds the class hash to the expressions' own hashCode values without evaluating any of them.
     */
    override fun hash(): Int = Stroke::class.hashCode() + color.hashCode() + unit.hashCode() + width.hashCode()
}

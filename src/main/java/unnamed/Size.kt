/*
 * A percentage size wrapping an expression. Comparison resolves both sides, while hashing uses the
 * expression object.
 */
package unnamed

/**
 * A DivKit size given as a percentage of the parent (DivKit: com.yandex.div2.DivPercentageSize), as PageSize holds
 * its page width. Two sizes are equivalent when both resolve to the same value, each with its own resolver.
 */
class Size(@JvmField val value: Expression<Double>) : Hashable {
    /**
     * A null other is never equal. Each side is evaluated with its own resolver, so two different
     * expressions that both resolve to 50.0 count as equal.
     */
    fun isEqualTo(other: Size?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null && value.evaluate(resolver) == other.value.evaluate(otherResolver)

    /**
     * The hash comes from the expression object, not from its evaluated value.
     */
    override fun hash(): Int = Size::class.hashCode() + value.hashCode()
}

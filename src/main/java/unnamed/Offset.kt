/*
 * Holds two double expressions; equivalence evaluates each coordinate with the resolver of its own
 * side, so offsets from different cards can match, while hash sums the class hash and the
 * expression objects' hashes, not their values.
 */
package unnamed

/**
 * Where a DivKit shadow falls from its block (DivKit: com.yandex.div2.DivPoint, the shadow's offset): x and y in dp.
 * Two offsets are equivalent when both resolve to the same x and y, each with its own resolver.
 */
class Offset(
    @JvmField val x: Expression<Double>,
    @JvmField val y: Expression<Double>,
) : Hashable {
    fun isEquivalentTo(other: Offset?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null &&
            x.evaluate(resolver) == other.x.evaluate(otherResolver) &&
            y.evaluate(resolver) == other.y.evaluate(otherResolver)

    override fun hash(): Int = Offset::class.hashCode() + x.hashCode() + y.hashCode()
}

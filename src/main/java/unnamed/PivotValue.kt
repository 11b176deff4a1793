/*
 * Sealed wrapper with one kind, Fixed; equivalence and hashing both delegate to the wrapped
 * FixedValue.
 */
package unnamed

/**
 * The pivot of a DivKit transform on one axis (DivKit: com.yandex.div2.DivPivot), as PivotTransform uses it: a
 * fixed pivot. Two pivots are equivalent when they are of one kind and their values are.
 */
sealed class PivotValue : Hashable {
    class Fixed(@JvmField val value: FixedValue) : PivotValue()

    fun isEquivalentTo(other: PivotValue?, resolver: Resolver, otherResolver: Resolver): Boolean = when (this) {
        is Fixed -> value.isEquivalentTo((other as? Fixed)?.value, resolver, otherResolver)
    }

    /**
     * The kind's class hash is added to the value's own hash.
     */
    override fun hash(): Int = this::class.hashCode() + when (this) {
        is Fixed -> value.hash()
    }
}

/*
 * Fixed-distance pivot that wraps one Double expression.
 */
package unnamed

/**
 * A DivKit pivot at a fixed distance (DivKit: com.yandex.div2.DivPivotFixed): the value, in dp. Two are equivalent
 * when both resolve to the same value, each with its own resolver.
 */
class FixedValue(@JvmField val value: Expression<Double>) : Hashable {
    fun isEquivalentTo(other: FixedValue?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null && value.evaluate(resolver) == other.value.evaluate(otherResolver)

    /**
     * The hash combines the class with the Expression object's hashCode, not with its resolved
     * value, unlike isEquivalentTo, which compares the values each side resolves to.
     */
    override fun hash(): Int = FixedValue::class.hashCode() + value.hashCode()
}

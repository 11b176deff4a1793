/*
 * Wraps a double expression; equivalence evaluates both sides, each with its own resolver, while
 * hash uses the expression object and not its value.
 */
package unnamed

/** A DivKit number value (DivKit: com.yandex.div2.NumberValue): an expression of a double. */
class NumberValue(@JvmField val value: Expression<Double>) : Hashable {
    fun isEquivalentTo(other: NumberValue?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null && value.evaluate(resolver) == other.value.evaluate(otherResolver)

    override fun hash(): Int = NumberValue::class.hashCode() + value.hashCode()
}

/*
 * The two repeat kinds are compared by resolved value. Two fixed counts are equal when their
 * expressions, each evaluated under its own resolver, give the same number. The infinite count
 * equals only itself.
 */
package unnamed

/** How many times a DivKit animation repeats (DivKit: com.yandex.div2.DivCount): a fixed count or without end. */
sealed class RepeatCount : Hashable {
    class FixedRepeatCount(@JvmField val value: IntegerValue2) : RepeatCount()

    object InfiniteRepeatCount : RepeatCount()

    fun equalsResolved(other: RepeatCount?, resolver: Resolver, otherResolver: Resolver): Boolean = when (this) {
        is FixedRepeatCount -> other is FixedRepeatCount &&
            value.value.evaluate(resolver) == other.value.value.evaluate(otherResolver)
        InfiniteRepeatCount -> other === InfiniteRepeatCount
    }

    override fun hash(): Int = when (this) {
        is FixedRepeatCount -> FixedRepeatCount::class.hashCode() + value.value.hashCode()
        InfiniteRepeatCount -> InfiniteRepeatCount::class.hashCode()
    }
}

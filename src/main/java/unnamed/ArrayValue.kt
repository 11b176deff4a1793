/*
 * Wraps a JSON array expression for equivalence checks and hashing.
 */
package unnamed

/** A DivKit array value (DivKit: com.yandex.div2.ArrayValue): an expression of a JSON array. */
class ArrayValue(@JvmField val value: Expression<org.json.JSONArray>) : Hashable {
    /**
     * Evaluates each side with its own resolver and compares the results; a null other is never
     * equivalent.
     */
    fun isEquivalentTo(other: ArrayValue?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null && value.evaluate(resolver) == other.value.evaluate(otherResolver)

    /**
     * Hashes the expression object, not the evaluated array.
     */
    override fun hash(): Int = ArrayValue::class.hashCode() + value.hashCode()
}

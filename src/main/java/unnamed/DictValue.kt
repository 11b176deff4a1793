/*
 * Wraps an expression of a JSON object so it can be compared after evaluation and hashed.
 */
package unnamed

/** A DivKit dictionary value (DivKit: com.yandex.div2.DictValue): an expression of a JSON object. */
class DictValue(@JvmField val value: Expression<org.json.JSONObject>) : Hashable {
    /**
     * A null other is never equivalent. Otherwise each side is evaluated with its own resolver and
     * the two results are compared with ==.
     */
    fun isEquivalentTo(other: DictValue?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null && value.evaluate(resolver) == other.value.evaluate(otherResolver)

    /**
     * Built from the class and the unevaluated expression, so it never evaluates anything.
     */
    override fun hash(): Int = DictValue::class.hashCode() + value.hashCode()
}

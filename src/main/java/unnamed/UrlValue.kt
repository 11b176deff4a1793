/*
 * Two values match when their URI expressions evaluate equal, each under its own resolver; hash
 * uses the expression's own hash, not its evaluated URI.
 */
package unnamed

/** A DivKit URL value (DivKit: com.yandex.div2.UrlValue): an expression of a URI. */
class UrlValue(@JvmField val value: Expression<android.net.Uri>) : Hashable {
    fun isEquivalentTo(other: UrlValue?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null && value.evaluate(resolver) == other.value.evaluate(otherResolver)

    override fun hash(): Int = UrlValue::class.hashCode() + value.hashCode()
}

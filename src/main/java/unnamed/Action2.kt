/*
 * equalsResolved compares the evaluated values, with each side evaluated under its own resolver,
 * and two missing urls count as equal.
 */
package unnamed

/**
 * A DivKit action an animation names (DivKit: com.yandex.div2.DivAction): its log id and the URL it opens. Two
 * actions are equivalent when both resolve alike, each with its own resolver.
 */
class Action2(
    @JvmField val logId: Expression<String>,
    @JvmField val url: Expression<String>? = null,
) : Hashable {
    fun equalsResolved(other: Action2?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null && logId.evaluate(resolver) == other.logId.evaluate(otherResolver) &&
            url?.evaluate(resolver) == other.url?.evaluate(otherResolver)

    /**
     * The hash sums the class's hash with the expressions' own hashes, using 0 when there is no
     * url, without resolving them.
     */
    override fun hash(): Int = Action2::class.hashCode() + logId.hashCode() + (url?.hashCode() ?: 0)
}

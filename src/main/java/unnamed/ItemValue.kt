package unnamed

/**
 * One value of a DivKit value list (DivKit: a resolved item of DivValue's primary variant). DivValue2 compares two
 * of them, each evaluated with its own resolver, and hashes them; those are its only members.
 */
interface ItemValue : Hashable {
    fun equalsResolved(other: ItemValue?, resolver: Resolver, otherResolver: Resolver): Boolean
}

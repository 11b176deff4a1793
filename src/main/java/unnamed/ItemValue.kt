/*
 * Defines how two resolved DivKit list values are compared, each with its own resolver, and how
 * they are hashed; the card and group cases compare their wrapped values.
 */
package unnamed

/**
 * One value of a DivKit value list (DivKit: a resolved item of DivValue's primary variant). DivValue2 and
 * ItemListValue compare two of them, each evaluated with its own resolver (as equalsResolved or isEquivalent), and
 * hash them (hash() or calculateHash()); those are its only members.
 */
interface ItemValue : Hashable {
    fun equalsResolved(other: ItemValue?, resolver: Resolver, otherResolver: Resolver): Boolean

    /**
     * Unless overridden, equivalence is the same test as equalsResolved.
     */
    fun isEquivalent(other: ItemValue?, resolver: Resolver, otherResolver: Resolver): Boolean =
        equalsResolved(other, resolver, otherResolver)

    /**
     * Defaults to the hash() of Hashable.
     */
    fun calculateHash(): Int = hash()

    /** A card item, as TemplateDeserializer2 resolves it from its template; equal when the cards are. */
    class Card(@JvmField val value: Any) : ItemValue {
        // Resolvers are ignored: a Card equals only another Card with an equal value, and never a
        // Group.
        override fun equalsResolved(other: ItemValue?, resolver: Resolver, otherResolver: Resolver) = other is Card && other.value == value
    }

    /** A group item, likewise. */
    class Group(@JvmField val value: Any) : ItemValue {
        /**
         * Same rule for groups: only a Group with an equal value matches.
         */
        override fun equalsResolved(other: ItemValue?, resolver: Resolver, otherResolver: Resolver) = other is Group && other.value == value
    }
}

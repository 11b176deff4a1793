/*
 * Wraps a list of DivValue2 items. matchesItems compares two lists by their resolved values.
 * hash() adds a cached per-class hash to the sum of the item hashes and caches the result. JSON
 * conversion delegates to the parser from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class ItemList(@JvmField val items: List<DivValue2>) : DivSerializable, Hashable {

    /**
     * False for a null tu. Sizes must match, and items are compared pairwise in order. Inside run,
     * items means tu's list, which is why this list is captured as us first.
     */
    fun matchesItems(tu: ItemList?, resolver: Resolver, otherResolver: Resolver): Boolean {
        val us: List<DivValue2> = items
        return tu?.run {
            us.size == items.size && us.asSequence().withIndex()
                .all { (i,t) -> t.equalsResolved(items[i], resolver, otherResolver) }
        } ?: false
    }

    /**
     * ItemList::class.hashCode(), cached on first use; the value is the same for every instance.
     */
    private var classHash: Int? = null
    private var hashCode2: Int? = null

    override fun computeClassHash(): Int {
        val cachedClassHash = classHash
        if (cachedClassHash != null) {
            return cachedClassHash
        }
        val n = ItemList::class.hashCode()
        classHash = n
        return n
    }

    /**
     * The class hash plus the sum of the item hashes; an empty list yields just the class hash.
     * The result is stored in hashCode2 and reused afterwards.
     */
    override fun hash(): Int {
        val currentHash = hashCode2
        if (currentHash != null) {
            return currentHash
        }
        val classHash = computeClassHash()
        val items = items
        val itemsHash = items.sumOf { it.hash() }
        val newHash = classHash + itemsHash
        hashCode2 = newHash
        return newHash
    }

    companion object {
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, ItemList> = { env, it ->
            fromJson(env, it)
        }

        /**
         * Delegates to the parser fetched from the service component on each call.
         */
        fun fromJson(env: ParsingEnvironment, json: JSONObject): ItemList {
            val w = ServiceLocator.component().itemListParser().value
            return w.deserialize(env, json)
        }
    }

    override fun toJson(): JSONObject {
        val v = ServiceLocator.component().itemListParser().value
        return v.serialize(
            ServiceLocator.context(), this
        )
    }
}

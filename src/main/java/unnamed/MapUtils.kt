/*
 * Extension helpers that view a map's entries as a sequence or copy them into a list of pairs.
 */
package unnamed

fun <K, V> Map<out K, V>.asSequence(): Sequence<Map.Entry<K, V>> {
    return entries.asSequence()
}

/**
 * Sizes 0 and 1 return compact lists. Larger maps fill an ArrayList presized to size; for example,
 * with three entries the first is added before the loop and the other two inside it.
 */
fun <K, V> Map<out K, V>.toList(): List<Pair<K, V>> {
    val size = size
    if (size == 0) {
        return emptyList()
    }
    val iterator = entries.iterator()
    if (!iterator.hasNext()) {
        return emptyList()
    }
    val next = iterator.next()
    if (!iterator.hasNext()) return listOf(Pair(next.key, next.value))

    val collection = ArrayList<Pair<K, V>>(size)
    collection.add(Pair(next.key, next.value))
    return collection.apply {
        do {
            val entry = iterator.next()
            this.add(Pair(entry.key, entry.value))
        } while (iterator.hasNext())
    }
}

/*
 * Accepts an Item2 only the first time its id appears; clear() forgets all ids so they pass again.
 */
package unnamed

class UniqueItemFilter : ListFilter<Item2> {

    private val seenIds: MutableSet<Long> = HashSet()

    override fun accept(item: Item2): Boolean {
        var accepted = false
        if (!seenIds.contains(item.id)) {
            seenIds.add(item.id)
            accepted = true
        }
        return accepted
    }

    override fun clear() {
        seenIds.clear()
    }
}

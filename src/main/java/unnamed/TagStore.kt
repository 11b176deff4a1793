package unnamed

open class TagStore {

    private val registry = Registry<Tag, ItemsByKey>()

    open fun getEntry(tag: Tag): ItemsByKey? {
        return registry[tag]
    }

    /**
     * Null when the tag is unknown or has no items under id.
     */
    open fun getItems(tag: Tag, id: String): List<Block>? {
        return registry[tag]?.items?.get(id)
    }
}

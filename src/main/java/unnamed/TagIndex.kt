/*
 * Contract for registering tag entries and looking up strings by tag.
 */
package unnamed

interface TagIndex {
    fun register(entry: TagEntry)

    fun findTags(tag: String): List<String>
}

/*
 * Looks up items first by tag and then by id in a map keyed by tag, and a missing tag or id gives
 * null.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import androidx.collection.ArrayMap as Registry
import unnamed.DivDataTag as Tag
import unnamed.Item as Block

open class TagStore {

    private val registry = Registry<Tag, ItemsByKey>()

    open fun getEntry(tag: Tag): ItemsByKey? {
        return registry[tag]
    }

    open fun getItems(tag: Tag, id: String): List<Block>? {
        return registry[tag]?.items?.get(id)
    }
}

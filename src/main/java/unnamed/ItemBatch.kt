/*
 * Holds an optional ItemEntry list and a separately supplied count.
 */
package unnamed

class ItemBatch(
    val items: List<ItemEntry>? = null,
    val count: Int = 0,
)

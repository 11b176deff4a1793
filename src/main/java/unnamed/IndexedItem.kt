/*
 * Declares a mutable pairing of an item value with an integer index.
 */
package unnamed

internal interface IndexedItem {
    var item: ItemValue<*>
    var index: Int
}

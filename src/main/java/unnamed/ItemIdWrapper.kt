/*
 * Holds one ItemId in a read-only property and adds no behavior.
 */
package unnamed

class ItemIdWrapper(val id: ItemId)

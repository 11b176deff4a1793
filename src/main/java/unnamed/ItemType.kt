/*
 * Names what a digest section lists.
 */
package unnamed

/** What a digest section lists, stored by name in the section config (ConfigItemStoredObject.itemsType). */
enum class ItemType {
    /**
     * Stored by name, so renaming a constant changes what the stored config holds.
     */
    ARTICLES,
    NEWS,
    VIDEO_OF_THE_DAY
}

/*
 * A two-value enum; DEFAULT is the start alignment.
 */
package unnamed

/** Where a DivKit gallery lines up the item it scrolls to (DivKit: the gallery's scroll position): its start or its centre. */
enum class PagingAnchor {
    DEFAULT,
    CENTER,
}

/*
 * Lists the five spots where the digest's column layout can put a row.
 */
package unnamed

/**
 * Where the digest's column layout (DigestLayoutManager) puts a row: the left column, the right
 * part's middle (two thirds wide), the left or right half of a pair in the right part, or centred
 * over the full width.
 */
enum class ItemPlacement {
    LEFT,
    RIGHT_LEFT,
    RIGHT_CENTRAL,
    RIGHT_RIGHT,
    CENTRAL
}

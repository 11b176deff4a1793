/*
 * The positions a feed row can hold, each mapped to its margins elsewhere.
 */
package unnamed

/**
 * Where a feed row sits in its section or grid, which decides its margins (see [ItemMarginType]).
 * `ItemMarginType` names it `ItemPosition` (that name is the feed entry class).
 */
enum class DecorationType {
    /**
     * Section-level kinds, then a row's place in a vertical run.
     */
    NONE, SECTION, BANNER, WIDGET, WIDGET_SECTION, SINGLE, FIRST, MIDDLE, LAST,
    /**
     * The edge and corner places of a grid cell.
     */
    LEFT_TOP, TOP, RIGHT_TOP, RIGHT, RIGHT_BOTTOM, BOTTOM, LEFT_BOTTOM, LEFT
}

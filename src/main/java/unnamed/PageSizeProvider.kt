/*
 * Gives a pager's page geometry; implementers supply ratio, isEnabled, getOffset and getSizeAt,
 * and the other accessors default to them.
 */
package unnamed

/**
 * The size of a DivKit pager's pages (DivKit: DivPagerPageSizeProvider), as the offscreen-page controllers read it:
 * the page size (ratio), whether neighbour pages show beside the current one (isEnabled), the part of a neighbour
 * page that shows (offset), a page's size, and the space beside the current page. PercentSizeAligned and
 * PagerOffscreenController name it SizeProvider through an import (the first-commit SizeProvider declares getters).
 */
interface PageSizeProvider {
    val ratio: Float
    val isEnabled: Boolean

    fun getOffset(): Float

    fun getSizeAt(position: Int): Float

    /**
     * Defaults to getSizeAt, so the default never returns null.
     */
    fun getItemSize(position: Int): Float? = getSizeAt(position)

    /** The space before the page at [position] that neighbour pages can take. */
    fun getSpaceBefore(position: Int): Float? = getOffset()

    /**
     * By default both sides get the same space, getOffset, whatever the position.
     */
    fun getSpaceAfter(position: Int): Float? = getOffset()
}

/**
 * The property form of getOffset.
 */
val PageSizeProvider.offset: Float get() = getOffset()

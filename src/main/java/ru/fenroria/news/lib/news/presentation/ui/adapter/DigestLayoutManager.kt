/*
 * Lays out adapter items as a two-part grid: adapter positions below minPosition form a narrow
 * left column, and positions from minPosition on flow down a main area that is either full-width
 * or confined to the right two thirds. Every layout pass and every scroll goes through fillLayout,
 * which reads anchor children and adapter positions from the current views, scraps all views and
 * rebuilds them. fillBelow fills downward from the anchors, and fillAbove first fills upward when
 * scrolling toward the start. The fields topPosition, bottomPosition, topAnchorTop,
 * bottomAnchorTop and lastItemHeight carry state between passes, so each pass can restart from
 * where the last one left off. Each child's LayoutParams.placement picks its shape, and paired
 * RIGHT_LEFT and RIGHT_RIGHT items at consecutive positions share one row.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.Direction
import unnamed.ItemPlacement
import kotlin.math.max
import kotlin.math.min

/**
 * Layout manager that lays out digest items in columns.
 */

class DigestLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Dividing position between the two parts: positions below it belong to the left column,
     * positions from it on belong to the main flow.
     */
    private var minPosition = 0
    /**
     * Adapter position of the left-column item that anchors the left column in the next pass; it
     * is taken from the anchor child found by findTopAnchorView.
     */
    var bottomPosition = 0
        private set

    /**
     * Top of the main-flow anchor's slot (decorated top minus top margin); it is kept so a pass
     * with no anchor child can still start at the old offset.
     */
    private var topAnchorTop: Int = 0

    /**
     * Top of the left-column anchor's slot, with Int.MAX_VALUE meaning no left-column anchor is
     * known.
     */
    private var bottomAnchorTop = Int.MAX_VALUE

    /**
     * Height used for the left column's last item (position minPosition - 1); fillBelow only ever
     * grows it, and fillAbove reuses it so the item keeps the same height when it is laid out
     * upward.
     */
    private var lastItemHeight = 0

    private var contentLeft: Int = 0

    private var contentBottom: Int = 0

    private var contentRight: Int = 0

    private var contentTop: Int = 0

    /**
     * Width of the left column and x where the right-hand area starts; it is set to contentRight /
     * 3, so with width 900 and no padding the left column spans 0..300 and the right area
     * 300..900.
     */
    private var columnWidth: Int = 0

    /**
     * First adapter position of the main flow. Property initializers run in declaration order, so
     * minPosition already holds its value here.
     */
    var topPosition = minPosition
        private set

    /**
     * Only vertical scrolling is supported; canScrollHorizontally keeps its default of false.
     */
    override fun canScrollVertically() = true

    /**
     * Lays out the visible items starting from the current anchors.
     * When scrolling up, the items above the anchors are laid out as well.
     */
    private fun fillLayout(
        direction: Direction,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {

        // The content bounds are recomputed on every pass so that padding or size changes take
        // effect at the next scroll or layout.
        this.contentLeft = paddingLeft
        this.contentBottom = height - paddingBottom
        this.contentRight = width - paddingRight
        this.contentTop = paddingTop

        this.columnWidth = contentRight / 3

        // Both anchors are read before the views are detached, because detaching them would lose
        // their on-screen positions.
        val topAnchorView = findTopAnchorView()
        val bottomAnchorView = findBottomAnchorView()

        // startTop is the slot top where the main flow resumes, and endTop is the slot top where
        // the left column resumes; Int.MAX_VALUE means the left column has no start yet.
        var startTop = 0
        var endTop = Int.MAX_VALUE

        // With no children there is nothing to anchor to, so a stored topPosition above
        // minPosition is kept (5 stays 5 when minPosition is 0), and bottomPosition is reset to 0
        // unless it is below minPosition.
        if (childCount == 0) {
            topPosition = if (topPosition != 0 && topPosition > minPosition)
                topPosition
            else
                minPosition

            bottomPosition = if (bottomPosition < minPosition)
                bottomPosition
            else
                0

            startTop = paddingTop
        }

        // The main-flow anchor (the item returned by findBottomAnchorView) sets topPosition and
        // topAnchorTop; without one, a nonzero stored topAnchorTop overrides the padding start.
        if (bottomAnchorView != null) {
            val lp = (bottomAnchorView.layoutParams as LayoutParams)
            this.topAnchorTop = (getDecoratedTop(bottomAnchorView) - lp.topMargin)
            this.topPosition = lp.viewLayoutPosition
            startTop = topAnchorTop
        } else if (topAnchorTop != 0) {
            startTop = topAnchorTop
        }

        // The left-column anchor sets bottomPosition and bottomAnchorTop; without one, a stored
        // bottomAnchorTop other than Int.MAX_VALUE is reused.
        if (topAnchorView != null) {
            val lp = (topAnchorView.layoutParams as LayoutParams)
            this.bottomAnchorTop = (getDecoratedTop(topAnchorView) - lp.topMargin)
            this.bottomPosition = lp.viewLayoutPosition
            endTop = bottomAnchorTop
        } else if (bottomAnchorTop != Int.MAX_VALUE) {
            endTop = bottomAnchorTop
        }

        // Every view is scrapped and then re-added by the fill methods, so each pass rebuilds the
        // whole visible set from the anchors.
        detachAndScrapAttachedViews(recycler)

        // Upward fill runs only when scrolling toward the start. After it, fillBelow still fills
        // down from the original startTop and endTop.
        if (direction == Direction.UP) {
            fillAbove(recycler, startTop, endTop)
        }

        fillBelow(recycler, state, startTop, endTop)
    }

    /**
     * Walks positions topPosition - 1, topPosition - 2, and so on upward, stacking each item's
     * slot so that it ends at startTop, until the top content edge is passed. It then fills the
     * left column upward from endTop.
     */
    private fun fillAbove(
        recycler: RecyclerView.Recycler,
        startTopParam: Int,
        endTopParam: Int
    ) {
        var scrappedView: View
        var lp: LayoutParams

        var startTop = startTopParam
        var endTop = endTopParam

        // When no left-column anchor was known, the first right-hand item found above sets this
        // flag, so the left column starts from bottomPosition itself (topOffset 0) instead of the
        // item above it.
        var shouldLayoutBottomToTop = false
        var bottomMargin = 0

        var i = 1

        // startTop here is the bottom edge of the next slot to place; the loop stops once it
        // reaches contentTop or the main flow's first position.
        while (topPosition - i >= minPosition && startTop > contentTop) {
            scrappedView = recycler.getViewForPosition(topPosition - i)
            lp = (scrappedView.layoutParams as LayoutParams)

            // Views are added at index 0 so that the child order stays in adapter order while
            // building upward.
            when (lp.placement) {
                ItemPlacement.LEFT, ItemPlacement.RIGHT_LEFT -> {
                    // Not laid out in this pass
                }
                ItemPlacement.RIGHT_CENTRAL -> {
                    // The first right-hand item seen while going up fixes where the left column
                    // must end, and also records the bottom margin for the left column's last
                    // item.
                    if (endTop == Int.MAX_VALUE) {
                        endTop = startTop
                        bottomMargin = lp.bottomMargin
                        shouldLayoutBottomToTop = true
                    }
                    // bottom layout item view
                    addView(scrappedView, 0)
                    measureChild(
                        scrappedView,
                        measureSpec(width * 2 / 3, View.MeasureSpec.EXACTLY),
                        measureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // The name holds the slot top: startTop minus both margins and the decorated
                    // height. For example, startTop 500, margins 8 and 8 and height 100 give 384,
                    // with the view drawn from 392 to 492.
                    var scrappedViewBottom = startTop - lp.topMargin - getDecoratedMeasuredHeight(scrappedView)
                    scrappedViewBottom -= lp.bottomMargin

                    layoutDecorated(
                        scrappedView, columnWidth + lp.leftMargin,
                        lp.topMargin + scrappedViewBottom,
                        contentRight - lp.rightMargin,
                        startTop - lp.bottomMargin
                    )
                    startTop = scrappedViewBottom
                }
                // A RIGHT_RIGHT item at position p is paired with position p - 1, which goes in
                // the left half of the right area. Both are laid out here, and the extra i++ below
                // skips that partner.
                ItemPlacement.RIGHT_RIGHT -> {
                    // Measures two items - the current one and the previous one, placed to its left
                    if (endTop == Int.MAX_VALUE) {
                        endTop = startTop
                        bottomMargin = lp.bottomMargin
                        shouldLayoutBottomToTop = true
                    }
                    // The right area is split into two halves of width / 3, shared by the gap of
                    // one right margin. With width 900 and rightMargin 8, halfSize is 296, and the
                    // current item gets 304 including its margin.
                    val parentHalf = width / 3
                    val halfSize = parentHalf - lp.rightMargin / 2

                    addView(scrappedView, 0)
                    val dyMeasureSpec = measureSpec(
                        halfSize + lp.rightMargin,
                        View.MeasureSpec.EXACTLY
                    )
                    val dxMeasureSpec = measureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    // The first spec is the width and the second the height: the width is exact
                    // and the height is free.
                    measureChild(scrappedView, dyMeasureSpec, dxMeasureSpec)

                    // calculating the view top
                    val viewTop = startTop - lp.topMargin - getDecoratedMeasuredHeight(scrappedView) - lp.bottomMargin

                    val nextLeft = recycler.getViewForPosition(topPosition - i - 1)
                    addView(nextLeft, 0)
                    measureChild(nextLeft, measureSpec(halfSize, View.MeasureSpec.EXACTLY), dxMeasureSpec)

                    // Both items in the row share startTop as their bottom, and min picks the
                    // higher top, so the taller item sets the row height and the shorter one is
                    // stretched to match.
                    val nextLeftLp = (nextLeft.layoutParams as LayoutParams)
                    val nextLpTop = (startTop - nextLeftLp.topMargin
                            - getDecoratedMeasuredHeight(nextLeft) - nextLeftLp.bottomMargin)

                    // Both views start at the higher of the two tops
                    val rowTop = min(viewTop, nextLpTop)

                    // Layout the current view
                    layoutDecorated(
                        scrappedView,
                        columnWidth + halfSize + lp.leftMargin,
                        rowTop + lp.topMargin,
                        contentRight - lp.rightMargin,
                        startTop - lp.bottomMargin
                    )

                    // Layout the left (previous) view
                    layoutDecorated(
                        nextLeft,
                        columnWidth + nextLeftLp.leftMargin,
                        rowTop + nextLeftLp.topMargin,
                        columnWidth + halfSize - nextLeftLp.rightMargin,
                        startTop - nextLeftLp.bottomMargin
                    )
                    startTop = rowTop
                    i++
                }
                else -> {
                    // Simple item laid out as a single full-width row
                    addView(scrappedView, 0)
                    // Any other placement, including the default CENTRAL, spans the full width;
                    // MATCH_PARENT items are measured to exactly one content height.
                    measureChild(
                        scrappedView,
                        measureSpec(width, View.MeasureSpec.EXACTLY),
                        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
                            measureSpec(contentBottom - contentTop, View.MeasureSpec.EXACTLY)
                        else measureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    val scrappedViewBottom = (startTop - lp.topMargin
                            - getDecoratedMeasuredHeight(scrappedView) - lp.bottomMargin)

                    layoutDecorated(
                        scrappedView,
                        contentLeft + lp.leftMargin,
                        lp.topMargin + scrappedViewBottom,
                        contentRight - lp.rightMargin,
                        startTop - lp.bottomMargin
                    )
                    startTop = scrappedViewBottom
                }
            }
            i++
        }

        // Without a left-column end point there is nothing to stack upward.
        if (endTop == Int.MAX_VALUE) {
            return
        }

        // Lays out the left column upwards from the anchor
        var topOffset = if (shouldLayoutBottomToTop) 0 else 1

        // Only left-column positions (0 up to minPosition - 1) are placed, each slot ending at
        // endTop, until the top edge is passed.
        while (bottomPosition - topOffset >= 0 && bottomPosition - topOffset < minPosition && endTop > contentTop) {
            scrappedView = recycler.getViewForPosition(bottomPosition - topOffset)

            addView(scrappedView)
            val layoutParams = scrappedView.layoutParams as RecyclerView.LayoutParams

            val widthSpec = measureSpec(width / 3, View.MeasureSpec.EXACTLY)
            val heightSpec = measureSpec(0, View.MeasureSpec.UNSPECIFIED)

            measureChild(scrappedView, widthSpec, heightSpec)

            var childBottom = endTop - layoutParams.topMargin -
                    getDecoratedMeasuredHeight(scrappedView) - layoutParams.bottomMargin

            // Items above the left column's last one keep their natural height; the last one
            // (position minPosition - 1) is re-measured to lastItemHeight so it matches the height
            // fillBelow gave it.
            if (bottomPosition - topOffset < minPosition - 1) {
                // Regular layout of an item above the last one
                layoutDecorated(
                    scrappedView,
                    contentLeft + layoutParams.leftMargin,
                    layoutParams.topMargin + childBottom,
                    columnWidth - layoutParams.rightMargin,
                    endTop - layoutParams.bottomMargin
                )
            } else {
                measureChild(
                    scrappedView,
                    widthSpec,
                    measureSpec(lastItemHeight, View.MeasureSpec.EXACTLY)
                )
                // Laying out the last item of the left column
                // This item has the stored last item height
                childBottom = endTop - layoutParams.topMargin -
                        getDecoratedMeasuredHeight(scrappedView) - layoutParams.bottomMargin
                // The bottom is set by the right-hand item's recorded bottomMargin rather than
                // this item's own margin, which lines the column up with the right area's bottom
                // edge.
                layoutDecorated(
                    scrappedView, contentLeft + layoutParams.leftMargin,
                    layoutParams.topMargin + childBottom,
                    columnWidth - layoutParams.rightMargin,
                    endTop - bottomMargin
                )
            }
            // endTop moves to this slot's top, so the next item up sits directly above it.
            topOffset++
            endTop = childBottom
        }
    }

    /**
     * Finds the child before [minPosition] with the smallest positive decorated bottom
     * @return Top Anchor view
     */
    private fun findTopAnchorView(): View? {
        // The left-column anchor is the topmost left-column child that still reaches below y = 0.
        if (childCount == 0) return null
        var closest = Int.MAX_VALUE
        var anchorIndex = -1

        for (i in 0 until childCount) {

            val child = getChildAt(i)
            val params = child?.layoutParams as LayoutParams
            // Index -1 is RecyclerView.NO_POSITION, so children that have no layout position are
            // ignored.
            if (params.viewLayoutPosition < minPosition &&
                params.viewLayoutPosition != -1
            ) {
                val childTop = getDecoratedBottom(child)
                // The range 1 until closest accepts only bottoms below the top edge and keeps the
                // smallest one, which is the child nearest the top edge that is still visible.
                if (childTop in 1 until closest) {
                    closest = childTop
                    anchorIndex = i
                }
            }
        }

        return if (anchorIndex == -1)
            null
        else
            getChildAt(anchorIndex)
    }

    /**
     * Finds the child from [minPosition] on, other than a right-right one,
     * with the smallest positive decorated bottom
     * @return Bottom Anchor view
     */
    private fun findBottomAnchorView(): View? {
        if (childCount == 0) return null
        var closest = Int.MAX_VALUE
        var anchorIndex = -1

        for (i in 0 until childCount) {

            val child = getChildAt(i)
            val params = child?.layoutParams as LayoutParams
            // RIGHT_RIGHT children are excluded because fillBelow skips that placement and only
            // reaches it through its RIGHT_LEFT partner; anchoring there would drop the row.
            if (params.viewLayoutPosition >= minPosition && params.viewLayoutPosition != -1) {
                val childTop = getDecoratedBottom(child)
                if (childTop in 1 until closest &&
                    params.placement != ItemPlacement.RIGHT_RIGHT
                ) {
                    closest = childTop
                    anchorIndex = i
                }
            }
        }

        return if (anchorIndex == -1) null else getChildAt(anchorIndex)
    }

    /**
     * Finds the child from [minPosition] on, other than a right-left one,
     * with the largest top that is still above the bottom edge
     * @return top view
     */
    private fun findLastTopView(): View? {
        if (childCount == 0) return null
        var closest = Int.MIN_VALUE
        var anchorIndex = -1

        val pHeight = height
        for (i in 0 until childCount) {

            val child = getChildAt(i)
            val params = child?.layoutParams as LayoutParams
            // RIGHT_LEFT children are excluded, so the last row of a pair is judged by its
            // RIGHT_RIGHT item.
            if (params.viewLayoutPosition >= minPosition
                && params.viewLayoutPosition != -1
                && params.placement != ItemPlacement.RIGHT_LEFT
            ) {
                val top = getDecoratedTop(child)
                // The top must lie between the best top so far and the view height, so the result
                // is the lowest-starting child that still begins on screen.
                if (top in (closest + 1) until pHeight) {
                    closest = top
                    anchorIndex = i
                }
            }
        }

        return if (anchorIndex == -1) null else getChildAt(anchorIndex)
    }

    /**
     * Wraps View.MeasureSpec.makeMeasureSpec to keep the measure calls short.
     */
    private fun measureSpec(dimension: Int, mode: Int): Int {
        return View.MeasureSpec.makeMeasureSpec(dimension, mode)
    }

    /**
     * Measures the child with the given specs reduced by its decoration insets and margins.
     *
     * @param child Measure Child
     * @param widthSpec Width Spec
     * @param heightSpec Height Spec
     */
    override fun measureChild(child: View, widthSpec: Int, heightSpec: Int) {
        // Decoration insets are gathered fresh for each measure. The same insets are later counted
        // by getDecoratedMeasuredHeight and layoutDecorated.
        val insets = Rect()
        calculateItemDecorationsForChild(child, insets)
        val lp = child.layoutParams as RecyclerView.LayoutParams

        // For example, an exact width of 300 with no insets and margins of 8 on each side measures
        // the view at 284, because the margins are placed outside it by the fill methods.
        val width: Int =
            adjustMeasureSpec(widthSpec, insets.left + lp.leftMargin, insets.right + lp.rightMargin)

        val height: Int =
            adjustMeasureSpec(heightSpec, insets.top + lp.topMargin, insets.bottom + lp.bottomMargin)

        child.measure(width, height)
    }

    /**
     * Clamps the scroll distance so the list does not scroll past its first and last items.
     * @param proposedDy requested scroll distance
     * @return scroll distance to apply
     */
    private fun clampScrollDelta(proposedDy: Int): Int {

        val scrollDistance: Int

        // With no children or no movement, nothing is scrolled.
        if (childCount != 0 && proposedDy != 0) {
            val bottomAnchorView = findBottomAnchorView()
            val lastTopView = findLastTopView()

            if (bottomAnchorView != null && lastTopView != null) {

                val bottomMargin = (lastTopView.layoutParams as LayoutParams).bottomMargin
                val topMargin = (bottomAnchorView.layoutParams as LayoutParams).topMargin

                // A negative dy scrolls toward the start. When the main-flow anchor is the first
                // main position, the scroll stops once its slot top reaches paddingTop. For
                // example, a top of -20, topMargin 8 and paddingTop 16 allow -44, so a dy of -50
                // becomes -44.
                if (proposedDy < 0) {
                    scrollDistance = if (getPosition(bottomAnchorView) <= minPosition) {
                        max(getDecoratedTop(bottomAnchorView) - topMargin - paddingTop, proposedDy)
                    } else {
                        proposedDy
                    }

                } else {
                    // A positive dy scrolls toward the end. When the lowest visible item is the
                    // last adapter item, the scroll stops when its bottom plus margin reaches the
                    // view height. For example, bottom 1100, margin 8 and height 1000 allow 108,
                    // so dy 200 becomes 108 and dy 50 stays 50.
                    scrollDistance = if (getPosition(lastTopView) >= itemCount - 1) {
                        max(0, min(getDecoratedBottom(lastTopView) + bottomMargin - height, proposedDy))
                    } else {
                        proposedDy
                    }
                }
            } else {
                // If either reference view is missing, the scroll is refused.
                scrollDistance = 0
            }
        } else {
            scrollDistance = 0
        }
        return scrollDistance
    }

    override fun scrollVerticallyBy(
        dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): Int {
        // The clamped value is both applied and returned. RecyclerView treats the returned value
        // as the distance actually scrolled, for instance to stop a fling at an edge.
        val scrollVal = clampScrollDelta(dy)
        // Children are shifted before the refill, so that fillLayout reads the anchors at their
        // new positions.
        offsetChildrenVertical(-scrollVal)
        // Only a nonzero scroll triggers a refill; UP also fills the area above the anchors.
        if (scrollVal < 0) {
            fillLayout(Direction.UP, recycler, state)
        } else if (scrollVal > 0) {
            fillLayout(Direction.DOWN, recycler, state)
        }
        return scrollVal
    }

    /**
     * Shrinks a spec by the insets on both sides. UNSPECIFIED specs have no size to shrink and are
     * returned as they are.
     */
    private fun adjustMeasureSpec(spec: Int, startInset: Int, endInset: Int): Int {
        if (startInset == 0 && endInset == 0) {
            return spec
        }
        val modeSpec = View.MeasureSpec.getMode(spec)

        return when (modeSpec) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY -> {
                val spaceSpec = View.MeasureSpec.getSize(spec)
                measureSpec(spaceSpec - startInset - endInset, modeSpec)
            }

            else -> spec

        }
    }

    /**
     * Rejecting other LayoutParams types makes RecyclerView regenerate them through
     * generateLayoutParams, so the casts to LayoutParams in this class hold.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean =
        lp is LayoutParams

    /**
     * Walks positions from topPosition downward, placing each slot at topTop, until the bottom
     * content edge or the item count is reached. It then fills the left column downward from
     * endTop, as far as the right area reached.
     */
    fun fillBelow(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        topTop: Int,
        endTopParam: Int
    ) {
        var scrappedView: View
        var lp: LayoutParams
        var nextLpTop: Int

        var i = 0
        var endTop = endTopParam
        var topTop = topTop

        // lastBottom is the bottom of the last right-hand row placed; Int.MAX_VALUE means no
        // right-hand item was laid out in this pass.
        var lastBottom = Int.MAX_VALUE
        var bottomMargin = 0

        while (topPosition + i < state.itemCount && topTop < contentBottom) {
            scrappedView = recycler.getViewForPosition(topPosition + i)
            lp = (scrappedView.layoutParams as LayoutParams)
            when (lp.placement) {
                // RIGHT_RIGHT items are skipped here because each one is laid out as the partner
                // of the RIGHT_LEFT item before it.
                ItemPlacement.LEFT, ItemPlacement.RIGHT_RIGHT -> {
                    // Not laid out in this pass
                }

                // A RIGHT_LEFT item at position p goes in the left half of the right area, and
                // position p + 1 goes in the right half. The extra i++ below skips that partner.
                ItemPlacement.RIGHT_LEFT -> {
                    // This item and the next one share the right part of the row
                    if (endTop == Int.MAX_VALUE) {
                        endTop = topTop
                    }
                    val nextLeftLp = recycler.getViewForPosition(topPosition + i + 1)
                    val lpToMeasure = (nextLeftLp.layoutParams as LayoutParams)
                    // The split uses the partner's right margin. With width 900 and margin 8, the
                    // left item gets 296 and the partner 304, margin included.
                    val halfSize = width / 3 - lpToMeasure.rightMargin / 2
                    val nextLpToMeasureWidth = lpToMeasure.rightMargin + halfSize
                    // measure both of these views - they are laid out below
                    val dyMeasureSpec = measureSpec(
                        nextLpToMeasureWidth,
                        View.MeasureSpec.EXACTLY
                    )
                    val dxMeasureSpec = measureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    addView(scrappedView)
                    measureChild(
                        scrappedView,
                        measureSpec(halfSize, View.MeasureSpec.EXACTLY),
                        dxMeasureSpec
                    )
                    addView(nextLeftLp)
                    measureChild(nextLeftLp, dyMeasureSpec, dxMeasureSpec)

                    nextLpTop = (topTop + lpToMeasure.topMargin
                            + getDecoratedMeasuredHeight(nextLeftLp) + lpToMeasure.bottomMargin)

                    val myTop = (topTop + lp.topMargin + getDecoratedMeasuredHeight(scrappedView)
                            + lp.bottomMargin)

                    // The row bottom is the larger of the two slot bottoms, and both items are
                    // stretched to it, so that the pair forms one even row.
                    val bottom = max(nextLpTop, myTop)
                    layoutDecorated(
                        scrappedView,
                        columnWidth + lp.leftMargin,
                        topTop + lp.topMargin,
                        (columnWidth + halfSize - lp.rightMargin),
                        bottom - lp.bottomMargin
                    )

                    layoutDecorated(
                        nextLeftLp,
                        columnWidth + halfSize + lpToMeasure.leftMargin,
                        topTop + lpToMeasure.topMargin,
                        contentRight - lpToMeasure.rightMargin,
                        bottom - lpToMeasure.bottomMargin
                    )
                    bottomMargin = lp.bottomMargin
                    i++
                    topTop = bottom
                    lastBottom = topTop
                }

                // A RIGHT_CENTRAL item takes the whole right area, two column widths, starting at
                // columnWidth.
                ItemPlacement.RIGHT_CENTRAL -> {
                    if (endTop == Int.MAX_VALUE) {
                        endTop = topTop
                    }

                    addView(scrappedView)

                    val widthSpec = measureSpec(width / 3 * 2, View.MeasureSpec.EXACTLY)
                    val heightSpec = measureSpec(0, View.MeasureSpec.UNSPECIFIED)

                    measureChild(scrappedView, widthSpec, heightSpec)

                    // The item's slot bottom becomes lastBottom, which is the limit the left
                    // column fills down to.
                    lastBottom = (topTop + lp.topMargin
                            + getDecoratedMeasuredHeight(scrappedView)
                            + lp.bottomMargin)
                    layoutDecorated(
                        scrappedView, columnWidth + lp.leftMargin, topTop + lp.topMargin,
                        contentRight - lp.rightMargin, lastBottom - lp.bottomMargin
                    )
                    // The margin is kept for aligning the bottom of the left column's last item.
                    bottomMargin = lp.bottomMargin
                    topTop = lastBottom
                }

                else -> {
                    // Simple item laid out as a single full-width row
                    addView(scrappedView)

                    // Full-width rows ignore the column split; MATCH_PARENT items get exactly one
                    // content height.
                    val widthSpec = measureSpec(width, View.MeasureSpec.EXACTLY)

                    val heightSpec =
                        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
                            measureSpec(contentBottom - contentTop, View.MeasureSpec.EXACTLY)
                        else
                            measureSpec(0, View.MeasureSpec.UNSPECIFIED)

                    measureChild(scrappedView, widthSpec, heightSpec)

                    val scrappedViewBottom = (topTop + lp.topMargin + getDecoratedMeasuredHeight(scrappedView)
                            + lp.bottomMargin)

                    layoutDecorated(
                        scrappedView,
                        contentLeft + lp.leftMargin,
                        topTop + lp.topMargin,
                        contentRight - lp.rightMargin,
                        scrappedViewBottom - lp.bottomMargin
                    )
                    topTop = scrappedViewBottom
                }
            }

            i++
        }

        // Without any right-hand item, the stored left-column start is cleared and no left column
        // is laid out.
        if (lastBottom == Int.MAX_VALUE) {
            this.bottomAnchorTop = Int.MAX_VALUE
            endTop = Int.MAX_VALUE
        }

        // The left column is filled downward from bottomPosition, each slot starting at endTop,
        // while it stays above lastBottom.
        var topOffset = 0

        if (endTop == Int.MAX_VALUE) return

        // lay out the left column from top to bottom
        while ((bottomPosition + topOffset) < minPosition && endTop < lastBottom) {
            scrappedView = recycler.getViewForPosition(bottomPosition + topOffset)
            addView(scrappedView)

            val lparams = scrappedView.layoutParams as RecyclerView.LayoutParams

            // Left-column items get exactly one third of the width, and their height comes from
            // their content.
            val widthSpec = measureSpec(width / 3, View.MeasureSpec.EXACTLY)

            val heightSpec = measureSpec(0, View.MeasureSpec.UNSPECIFIED)

            measureChild(scrappedView, widthSpec, heightSpec)

            val childBottom = endTop + lparams.topMargin + getDecoratedMeasuredHeight(
                scrappedView
            ) + lparams.bottomMargin
            // Every item except the column's last (position minPosition - 1) keeps its natural
            // height.
            if (bottomPosition + topOffset < minPosition - 1) {
                layoutDecorated(
                    scrappedView, contentLeft + lparams.leftMargin,
                    lparams.topMargin + endTop,
                    columnWidth - lparams.rightMargin,
                    childBottom - lparams.bottomMargin
                )
            } else {

                // The last item is stretched to reach lastBottom, and the stored height only
                // grows. For example, endTop 700, lastBottom 1000 and a stored 250 give 300.
                lastItemHeight = if (lastBottom != Int.MAX_VALUE)
                    kotlin.math.max(lastBottom - endTop, lastItemHeight)
                else
                    lastItemHeight

                measureChild(
                    scrappedView,
                    widthSpec,
                    measureSpec(lastItemHeight, View.MeasureSpec.EXACTLY)
                )

                // The bottom is lastBottom minus the right-hand item's margin, so both parts end
                // at the same line.
                layoutDecorated(
                    scrappedView, contentLeft + lparams.leftMargin,
                    lparams.topMargin + endTop,
                    columnWidth - lparams.rightMargin,
                    lastBottom - bottomMargin
                )
            }
            // endTop advances to this slot's bottom, which is where the next left-column item
            // starts.
            endTop = childBottom
            topOffset++
        }
    }

    /**
     * New children default to full width and content height, with placement CENTRAL.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        LayoutParams(lp)

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        LayoutParams(c, attrs)

    /**
     * On an adapter swap, all views are dropped, so the next pass rebuilds from the stored
     * positions.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        removeAllViews()
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        removeAllViews()
        // A stored topPosition past the new item count falls back to minPosition. For example, 12
        // with 10 items becomes minPosition.
        topPosition = if (topPosition != 0 && topPosition > minPosition && topPosition < itemCount)
            topPosition
        else
            minPosition

        bottomPosition = if (bottomPosition < minPosition)
            bottomPosition
        else
            0
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // An empty adapter leaves nothing to lay out, so only the old views are scrapped.
            if (itemCount == 0) {
                detachAndScrapAttachedViews(recycler)
                return
            }
            // A pre-layout pass with no existing children has nothing to animate from, so it is
            // skipped.
            if (childCount == 0 && state.isPreLayout) {
                return
            }
            // A normal layout pass fills only downward from the stored anchors.
            fillLayout(Direction.NONE, recycler, state)
        } catch (e: Exception) { }
    }

    companion object

    /**
     * Child layout parameters that add the placement read by the fill methods.
     */
    class LayoutParams : RecyclerView.LayoutParams {

        /**
         * CENTRAL falls into the fill methods' default branch, which lays the item out as a
         * full-width row.
         */
        var placement = ItemPlacement.CENTRAL

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}

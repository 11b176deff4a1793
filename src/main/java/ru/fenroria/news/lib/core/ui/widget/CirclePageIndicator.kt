/*
 * Draws one dot per page of a bound ViewPager and measures itself to fit them. setViewPager makes
 * it the pager's page-change listener and its adapter's observer. A page selection updates
 * currentPage, redraws and then reaches the client listener. Adapter changes clamp currentPage
 * into range and remeasure. setCurrentItem needs a bound pager, and nothing is drawn for zero or
 * one page.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a ViewPager, one per page, the current one filled. It follows the pager's
 * page changes and adapter changes and passes page changes on to its own listener.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PageIndicator {

    private val density = resources.displayMetrics.density
    /**
     * Sizes are in dp scaled by density: at density 2, the radius is 7px and the gap 16px.
     */
    private val radius = 3.5f * density
    private val gap = 8f * density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.DKGRAY }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.GRAY
    }

    private var viewPager: ViewPager? = null
    private var listener: ViewPager.OnPageChangeListener? = null
    private var currentPage = 0
    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() = notifyDataSetChanged()
    }

    /**
     * count is 0 while no pager or adapter is bound, so measuring then gives only the padding.
     */
    private val count: Int get() = viewPager?.adapter?.count ?: 0

    override fun setViewPager(view: ViewPager) {
        // Binding the same pager again returns early, so the listener is not added twice.
        if (viewPager === view) return
        // A previously bound pager stops reporting page changes here.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = view
        view.addOnPageChangeListener(this)
        view.adapter?.registerDataSetObserver(adapterObserver)
        // The indicator starts on whatever page the pager shows now.
        currentPage = view.currentItem
        requestLayout()
        invalidate()
    }

    override fun setViewPager(view: ViewPager, initialPosition: Int) {
        setViewPager(view)
        setCurrentItem(initialPosition)
    }

    override fun setCurrentItem(item: Int) {
        // Throws if called before setViewPager.
        val pager = viewPager ?: throw IllegalStateException("ViewPager has not been bound.")
        pager.currentItem = item
        currentPage = item
        invalidate()
    }

    override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        this.listener = listener
    }

    override fun notifyDataSetChanged() {
        // Keeps the current page inside the new page count. With 5 pages and currentPage 7 it
        // becomes 4; with 0 pages the bound is coerced to 0, so currentPage becomes 0.
        currentPage = currentPage.coerceAtMost((count - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
        // The redraw happens before the client listener hears of the page.
        listener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageScrollStateChanged(state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width fits every dot and the gaps between them. With 3 pages at density 2 that is 3*2*7
        // + 2*16 = 74px plus padding. The height adds one density for the stroke, giving 16px.
        // resolveSize applies the parent's constraints.
        val width = paddingLeft + paddingRight + (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt()
        val height = paddingTop + paddingBottom + (2 * radius + density).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = count
        if (n <= 1) return
        val total = n * 2 * radius + (n - 1) * gap
        // x starts at the centre of the first dot so the row is centred. With a view width of 200
        // and a total of 74, x = (200-74)/2 + 7 = 70.
        var x = (width - total) / 2f + radius
        val y = height / 2f
        for (i in 0 until n) {
            // The current page's dot is filled dark gray; the others are outlined in gray.
            canvas.drawCircle(x, y, radius, if (i == currentPage) fillPaint else strokePaint)
            if (i != currentPage) canvas.drawCircle(x, y, radius, strokePaint)
            // Moves one diameter plus one gap to the next dot's centre.
            x += 2 * radius + gap
        }
    }
}

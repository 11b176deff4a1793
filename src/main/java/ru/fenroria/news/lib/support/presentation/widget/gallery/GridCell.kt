/*
 * Base square cell for the gallery grid: it holds the current GalleryItem and forces itself square
 * in onMeasure, using the gallery_item_size dimension when neither side is constrained. Subclasses
 * report whether they are draggable or removable and show a selection background from a resource
 * id. They also save and restore their look and react when a drag enters or leaves another cell.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import ru.fenroria.news.lib.support.R
import unnamed.GalleryItem

abstract class GridCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    protected var preferredSize: Int = 0

    protected var gridGalleryItem: GalleryItem? = null

    var galleryItem: GalleryItem?
        get() = gridGalleryItem
        @JvmName("assignGalleryItem") set(value) = setGalleryItem(value)

    init {
        preferredSize = resources.getDimensionPixelSize(R.dimen.gallery_item_size)
    }

    open fun setGalleryItem(item: GalleryItem?) {
        gridGalleryItem = item
    }

    abstract fun setSelection(resId: Int)

    abstract val isDraggable: Boolean

    abstract val isRemovable: Boolean

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == View.MeasureSpec.UNSPECIFIED && heightMode == View.MeasureSpec.UNSPECIFIED) {
            widthSize = preferredSize
        } else if (heightMode != View.MeasureSpec.UNSPECIFIED && (widthMode == View.MeasureSpec.UNSPECIFIED || widthSize > heightSize)) {
            widthSize = heightSize
        }
        // The same EXACTLY spec is passed for both sides, so the cell is always measured square.
        val newSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY)
        super.onMeasure(newSpec, newSpec)
    }

    abstract fun saveState()

    abstract fun restoreState()

    abstract fun onDragEntered(view: GridCell)

    abstract fun onDragExited(view: GridCell)
}

/*
 * Shows gallery items in a GridView inside this LinearLayout and lets the user reorder them by
 * long-press drag, passing additions, removals and new orders to one OnGalleryItemsChangeListener.
 * Construction builds the GalleryAdapter, then the drag controller, then inflates the grid, and
 * only then reads XML attributes, because those need both the adapter and the grid. GalleryAdapter
 * callbacks arrive through GalleryAdapterListener and are forwarded to the listener. A set of
 * registered paths gates dragging: while any path is held, drag is off. During a drag,
 * DragController shifts cells on screen and in the adapter as the shadow enters and leaves cells,
 * and reports the new order when a successful drag ends.
 */
package ru.fenroria.news.lib.support.presentation.widget

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import ru.fenroria.news.lib.support.R
import ru.fenroria.news.lib.support.presentation.widget.gallery.GalleryAddingItem
import ru.fenroria.news.lib.support.presentation.widget.gallery.GalleryAdapter
import ru.fenroria.news.lib.support.presentation.widget.gallery.GridCell
import unnamed.GalleryItem

/**
 * Gallery grid whose items can be reordered by drag and drop.
 */

class LinearGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =
null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Always equals paths.size, because addPath and removePath change both together;
     * isDragEnabled() reads only this count.
     */
    private var pathCount: Int = 0

    /**
     * Holds no duplicates, since addPath skips a path that is already present.
     */
    private var paths: MutableList<String> = ArrayList()


    private lateinit var adapter: GalleryAdapter


    private lateinit var gridView: GridView


    /**
     * Assigned only when isDragEnabled() is true at setup, which holds during construction because
     * no path can be registered yet.
     */
    private lateinit var dragController: DragController

    private var changeListener: OnGalleryItemsChangeListener? = null

    /**
     * Adapter and grid must exist before applyAttributes runs, since it writes to both.
     */
    init {

        init()

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LinearGalleryView)


        applyAttributes(attributes)
    }

    private fun notifyItemAdded(item: GalleryItem?) {

        changeListener?.onItemAdded(item)
    }

    private fun notifyItemsChanged() {

        // Skip while a drag is still moving items around
        val dragging = isDragEnabled() && dragController.hasValidPositions()

        if (changeListener != null && !dragging) {

            changeListener!!.onItemsChanged(items)
        }
    }

    /**
     * A non-null item also releases its path, which may turn dragging back on.
     */
    private fun notifyItemRemoved(item: GalleryItem?) {

        if (item != null) {

            removePath(item.path)
        }

        changeListener?.onItemRemoved(item)
    }

    /**
     * Each attribute is applied only when it is present in XML, so adapter and grid defaults stay
     * in place otherwise; the TypedArray is recycled at the end and must not be read after that.
     */
    private fun applyAttributes(attributes: TypedArray) {


        val itemStyleAttr = R.styleable.LinearGalleryView_lg_itemStyle

        if (attributes.hasValue(itemStyleAttr)) {

            val style = attributes.getResourceId(itemStyleAttr, 0)
            adapter.setItemStyle(style)
        }


        val addStyleAttr = R.styleable.LinearGalleryView_lg_newItemStyle

        if (attributes.hasValue(addStyleAttr)) {

            val style = attributes.getResourceId(addStyleAttr, 0)
            adapter.setAddingItemStyle(style)
        }


        val itemWidthAttr = R.styleable.LinearGalleryView_lg_itemWidth

        if (attributes.hasValue(itemWidthAttr)) {

            val itemWidth = attributes.getDimensionPixelSize(itemWidthAttr, 0)
            gridView.columnWidth = itemWidth
        }


        val itemSpacingAttr = R.styleable.LinearGalleryView_lg_itemSpacing

        if (attributes.hasValue(itemSpacingAttr)) {

            val itemSpacing = attributes.getDimensionPixelSize(itemSpacingAttr, 0)
            // One spacing value is used for both axes, so rows and columns get the same gap.
            gridView.verticalSpacing = itemSpacing
            gridView.horizontalSpacing = itemSpacing
        }


        attributes.recycle()
    }

    private fun setupAdapter() {

        // The drag flag is read once here; paths added later do not change what the adapter was
        // built with.
        adapter = GalleryAdapter(context, isDragEnabled())
        adapter.setDataChangeListener(GalleryAdapterListener())

        setupDragController()
    }

    private fun setupDragController() {

        if (isDragEnabled()) {

            dragController = DragController()
            adapter.setLongClickListener(dragController)
            adapter.setDragListener(dragController)
        }
    }

    private fun setupGridView() {

        // attachToRoot is true, so the layout's views become children of this view, and the layout
        // must contain a GridView with id grid.
        LayoutInflater.from(context).inflate(R.layout.view_linear_gallery, this, true)
        gridView = findViewById<GridView>(R.id.grid)!!
        gridView.adapter = adapter
    }

    fun clear2() {

        adapter.clear()
    }

    fun updateItem(item: GalleryItem) {

        adapter.removeProgress(item)
    }

    fun removeItem(item: GalleryItem) {

        adapter.removeItem(item)
    }

    /**
     * A path that is not registered leaves the state unchanged, so pathCount cannot drop below
     * zero. Example: paths [a, b], removePath(a) leaves [b] and a count of 1.
     */
    fun removePath(path: String?) {

        if (paths.contains(path)) {

            paths.remove(path)
            pathCount--
        }
    }

    fun addCell(addingItem: GalleryAddingItem) {

        adapter.addAddingItem(addingItem)
    }

    fun addItem(item: GalleryItem) {

        adapter.addItem(item)
    }

    val itemCount: Int
        get() = adapter.itemCount

    /**
     * Returns adapter.countItemsOfType(index) unchanged.
     */
    fun getCellAt(index: Int): Int {

        return adapter.countItemsOfType(index)
    }

    /**
     * Public, but construction already calls it; calling it again replaces the adapter and
     * inflates a second copy of the layout.
     */
    fun init() {

        setupAdapter()
        setupGridView()
    }

    fun setItems(items: List<GalleryItem>) {

        adapter.setItems(items)
    }

    fun setOnGalleryItemsChangeListener(changeListener: OnGalleryItemsChangeListener) {

        this.changeListener = changeListener
    }

    fun isDragEnabled(): Boolean {

        // Example: after addPath("x") the count is 1, so long-clicks no longer start a drag until
        // that path is removed or the adapter is cleared.
        return !hasPaths()
    }

    fun hasPaths(): Boolean {

        return pathCount > 0
    }

    /**
     * Builds a new list on each read by walking indices 0 until itemCount, so changes to it do not
     * reach the adapter. The !! assumes the adapter has an item at every index below itemCount.
     */
    val items: List<GalleryItem>
        get() {

            val result = ArrayList<GalleryItem>()
            val count = itemCount

            for (i in 0 until count) {

                result.add(adapter.getItem(i)!!)
            }

            return result
        }

    /**
     * Example: calling addPath("a") twice leaves one entry and a count of 1.
     */
    fun addPath(path: String) {

        if (!paths.contains(path)) {

            paths.add(path)
            pathCount++
        }
    }


    private inner class GalleryAdapterListener : GalleryAdapter.DataChangeListener() {

        override fun onItemAdded(adapter: GalleryAdapter, item: GalleryItem) {
            super.onItemAdded(adapter, item)

            notifyItemAdded(item)
        }

        /**
         * Clearing the adapter forgets all paths, which turns dragging back on, and reports a
         * single removal with a null item.
         */
        override fun onCleared(adapter: GalleryAdapter) {
            super.onCleared(adapter)

            paths.clear()
            pathCount = 0

            notifyItemRemoved(null)
        }

        /**
         * Goes through notifyItemsChanged, which stays silent while a drag still holds valid
         * positions.
         */
        override fun onItemMoved(adapter: GalleryAdapter) {

            notifyItemsChanged()
        }

        override fun onItemRemoved(adapter: GalleryAdapter, item: GalleryItem) {
            super.onItemRemoved(adapter, item)

            notifyItemRemoved(item)
        }

        override fun onProgressRemoved(adapter: GalleryAdapter, item: GalleryItem) {
            super.onProgressRemoved(adapter, item)

            // The path is dropped here, so removing the item later does not count it again.
            removePath(item.path)
        }
    }

    private inner class DragController : View.OnLongClickListener, View.OnDragListener {


        /**
         * Lets only the first successful DRAG_ENDED refresh the adapter, because every cell that
         * accepted the drag gets its own ENDED event.
         */
        private var dragStarted: Boolean = false

        private var sourceCell: GridCell? = null


        /**
         * -1 means no tracked position; see hasValidPositions.
         */
        private var fromPosition = -1

        private var toPosition = -1


        private var draggedItem: GalleryItem? = null

        private var targetItem: GalleryItem? = null


        // Within one row the items in between are shifted; across rows the two cells are swapped
        private fun moveItem(from: Int, to: Int) {

            val first = gridView.firstVisiblePosition
            val fromCell = gridView.getChildAt(from - first) as GridCell
            val toCell = gridView.getChildAt(to - first) as GridCell
            val columns = gridView.numColumns
            val fromRow = from / columns
            val toRow = to / columns

            if (fromRow - toRow == 0) {

                val fromItem = fromCell.galleryItem
                val sign = Math.signum((to - from).toFloat()).toInt()

                var i = from

                while (i != to) {

                    val curCel = gridView.getChildAt(i - first) as GridCell
                    val nextCel = gridView.getChildAt(i + sign - first) as GridCell

                    i += sign

                    curCel.galleryItem = nextCel.galleryItem
                }

                toCell.galleryItem = fromItem

            } else {

                val fromItem = fromCell.galleryItem
                val toItem = toCell.galleryItem

                fromCell.galleryItem = toItem
                toCell.galleryItem = fromItem
            }
        }

        private fun startDrag(cell: GridCell) {

            // The empty plain-text clip exists so that the MIMETYPE_TEXT_PLAIN check in
            // DRAG_STARTED accepts this drag.
            val data = ClipData.newPlainText("", "")
            val builder = GridItemShadowBuilder(cell)

            cell.startDragAndDrop(data, builder, null, 0)

            sourceCell = cell
            dragStarted = true
        }


        fun hasValidPositions(): Boolean {

            return fromPosition > -1 && toPosition > -1
        }

        /**
         * Every cell is a listener. Returning true from DRAG_STARTED makes a cell receive the rest
         * of the drag, and any drag event arriving while no source cell is set is refused.
         */
        override fun onDrag(view: View, event: DragEvent): Boolean {

            if (sourceCell == null) {

                return false
            }

            when (event.action) {

                DragEvent.ACTION_DRAG_STARTED -> {

                    val mimeType = ClipDescription.MIMETYPE_TEXT_PLAIN

                    if (event.clipDescription.hasMimeType(mimeType)) {

                        // Only the source cell saves its state; each cell restores its own in
                        // DRAG_ENDED.
                        if (view == sourceCell) {

                            sourceCell!!.saveState()
                        }

                        return true
                    }

                    return false
                }

                DragEvent.ACTION_DRAG_LOCATION -> {
                }

                DragEvent.ACTION_DRAG_ENTERED -> {

                    if (view != sourceCell) {

                        val target = view as GridCell
                        // A non-draggable target is accepted as a drop area but causes no move.
                        if (!target.isDraggable) {

                            return true
                        }

                        draggedItem = sourceCell!!.galleryItem ?: return false
                        targetItem = target.galleryItem
                        fromPosition = adapter.indexOfItem(draggedItem!!)
                        toPosition = adapter.indexOfItem(targetItem!!)

                        // Proceeds only when the adapter found both items, since indexOfItem
                        // results below 0 fail the check. The screen cells, the source cell and
                        // the adapter order are updated together so they stay in step.
                        if (hasValidPositions()) {

                            moveItem(fromPosition, toPosition)
                            sourceCell!!.onDragEntered(target)
                            adapter.moveItem(toPosition, draggedItem!!, gridView.numColumns)
                        }
                    }

                    return true
                }

                DragEvent.ACTION_DRAG_EXITED -> {

                    if (view != sourceCell) {

                        val target = view as GridCell
                        if (target.isDraggable) {

                            if (draggedItem != null) {

                                // Undoes the move made on enter: the cells are shifted back from
                                // toPosition to fromPosition and the adapter puts the dragged item
                                // back at fromPosition.
                                if (hasValidPositions()) {

                                    moveItem(toPosition, fromPosition)
                                    sourceCell!!.onDragExited(target)
                                    adapter.moveItem(fromPosition, draggedItem!!, gridView.numColumns)
                                }
                            }
                        }
                    }

                    return true
                }

                DragEvent.ACTION_DROP -> {

                    // Clearing positions here stops a later EXITED from undoing the drop and lets
                    // notifyItemsChanged report from DRAG_ENDED.
                    draggedItem = null
                    targetItem = null
                    fromPosition = -1
                    toPosition = -1
                }

                DragEvent.ACTION_DRAG_ENDED -> {

                    (view as GridCell).restoreState()

                    // A drag that ends without a successful drop skips the refresh and the
                    // notification.
                    if (dragStarted && event.result) {

                        dragStarted = false

                        adapter.notifyDataSetChanged()
                        notifyItemsChanged()
                    }

                    return true
                }

                else -> return false
            }

            return true
        }

        override fun onLongClick(view: View): Boolean {

            val cell = view as GridCell
            // Returning true consumes the long-click only when a drag really started.
            val dragEnabled = isDragEnabled() && cell.isRemovable

            if (dragEnabled) {

                startDrag(cell)
            }

            return dragEnabled
        }
    }

    interface OnGalleryItemsChangeListener {

        fun onItemsChanged(items: List<GalleryItem>)

        fun onItemRemoved(item: GalleryItem?)

        fun onItemAdded(item: GalleryItem?)
    }

    private class GridItemShadowBuilder(view: View) : View.DragShadowBuilder(view) {

        private val shadowDrawable: Drawable

        private val width: Int

        private val height: Int

        init {

            // Needs a child ImageView with id image; its size is read here, so the cell must
            // already be laid out.
            val imageView = view.findViewById<ImageView>(R.id.image)!!

            width = imageView.width
            height = imageView.height

            shadowDrawable = createShadowDrawable(imageView)
        }

        // Center-crops the image bitmap to the aspect ratio of the image view
        private fun createShadowDrawable(imageView: ImageView): BitmapDrawable {

            // The cast fails unless the image view currently shows a BitmapDrawable.
            val bitmap = (imageView.drawable as BitmapDrawable).bitmap

            val scaleY: Float
            val scaleX: Float

            // Example: a 400x200 bitmap in a 100x100 view gives 40000 <= 20000 false, so scaleX =
            // 20000/40000 = 0.5 and the crop is 200x200 from x = 100. A 200x400 bitmap takes the
            // first branch with scaleY = 0.5 and offsetY = 100.
            if (bitmap.width.toFloat() * height <= width.toFloat() * bitmap.height) {

                scaleX = 1f
                scaleY = (bitmap.width.toFloat() * height * 1.0f / (width * bitmap.height)).toFloat()
            } else {

                scaleX = (width.toFloat() * bitmap.height * 1.0f / (bitmap.width * height)).toFloat()
                scaleY = 1f
            }

            val scaledWidth = (bitmap.width * scaleX).toInt()
            val scaledHeight = (bitmap.height * scaleY).toInt()
            val offsetX = if (scaleX == 1f) 0 else (bitmap.width - scaledWidth) / 2
            val offsetY = if (scaleY == 1f) 0 else (bitmap.height - scaledHeight) / 2

            val newBitmap = Bitmap.createBitmap(bitmap, offsetX, offsetY, scaledWidth, scaledHeight)

            val res = imageView.context.resources

            return BitmapDrawable(res, newBitmap)
        }

        override fun onDrawShadow(canvas: Canvas) {

            shadowDrawable.draw(canvas)
        }

        override fun onProvideShadowMetrics(size: Point, touch: Point) {

            // Bounds are set here, before onDrawShadow is called, so the cropped bitmap is scaled
            // to the image view's size; the touch point at the center keeps the shadow centered
            // under the finger.
            shadowDrawable.setBounds(0, 0, width, height)

            size.set(width, height)
            touch.set(width / 2, height / 2)
        }
    }


}

/*
 * Backs a gallery list view with two kinds of rows: the regular gallery items, followed by the
 * adding items that are currently visible. `getCount`, `getItem` and `getItemViewType` all treat
 * positions below `items.size` as regular items and positions past it as an index among visible
 * adding items. Regular rows can get remove, long-click and drag listeners. They can also show a
 * progress indicator, driven by two maps keyed by item path. Every mutation reports through a
 * replaceable `DataChangeListener`, whose default implementation simply calls
 * `notifyDataSetChanged`.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.os.RecoverySystem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.util.Collections
import unnamed.GalleryItem

class GalleryAdapter(
    private val context: Context,
    private val dragEnabled: Boolean
) : BaseAdapter(),
    LinearGalleryItemView.RemoveClickListener,
    GalleryAddingItem.ItemChangeListener {

    /**
     * BaseAdapter requires view types to lie in the range 0 until `getViewTypeCount()`, so the two
     * types are 0 and 1 and `TYPE_COUNT` is 2.
     */
    companion object {
        private const val TYPE_ITEM_VIEW         = 1
        private const val TYPE_ADDING_ITEM_VIEW  = 0
        private const val TYPE_COUNT             = 2
    }

    private var longClickListener   : View.OnLongClickListener? = null
    private var dragListener        : View.OnDragListener? = null

    private var itemStyle       = 0
    private var addingItemStyle = 0

    private val items           = ArrayList<GalleryItem>()
    private val addingItems     = ArrayList<GalleryAddingItem>()

    /**
     * A default instance is used until `setDataChangeListener` replaces it, so every mutation
     * refreshes the list even when no listener is set.
     */
    private var dataChangeListener = DataChangeListener()

    /**
     * `progressValues` holds the last progress per item path. `progressViews` holds the item view
     * that `getItemView` last bound to that path, so progress can be pushed straight to it.
     */
    private val progressValues = HashMap<String, Int>()
    private val progressViews = HashMap<String, RecoverySystem.ProgressListener>()

    val itemCount: Int
        get() = items.size

    /**
     * Hidden adding items take no position, so only visible ones are counted; `getCount` adds this
     * to the regular item count.
     */
    val addingCount: Int
        get() {
            var count = 0
            for (item in addingItems) if (item.visible) count++
            return count
        }

    fun countItemsOfType(type: Int): Int {
        var count = 0
        for (item in items) if (item.type == type) count++
        return count
    }

    private fun getAddingView(position: Int, convertView: View?): View {
        val view: LinearGalleryAddingItemView =
            convertView as? LinearGalleryAddingItemView ?: LinearGalleryAddingItemView(context).apply {
                setStyle(context, addingItemStyle)
            }

        val item = getItem(position) as GalleryAddingItem
        view.setGalleryItem(item)
        view.setOnAddClickListener(item.listener)

        // The marked text is shown while fewer items of this adding item's type exist than its
        // limit. With limit 3, two matching items gives the marked text and three gives the plain
        // text.
        if (countItemsOfType(item.itemType) < item.limit) {
            view.setButtonText(item.markedButtonText)
        } else {
            view.setButtonText(item.buttonText)
        }

        return view
    }

    override
    /**
     * A visibility change alters `addingCount` and therefore `getCount`, so the whole list is
     * refreshed.
     */
    fun onVisibilityChanged(isChecked: Boolean) { dataChangeListener.onDataChanged(this) }

    /**
     * `position` counts only visible adding items. With visibilities hidden, visible, visible,
     * position 1 returns the third item, and any position past the last visible one gives null.
     */
    private fun getVisibleAddingItem(position: Int): GalleryItem? {
        var i = 0
        for (item in addingItems) {
            if (item.visible) {
                if (i == position) return item
                i++
            }
        }
        return null
    }

    private fun getItemView(position: Int, convertView: View?): View {
        val view: LinearGalleryItemView =
            convertView as? LinearGalleryItemView ?: LinearGalleryItemView(context).apply {
                // The style is applied only when a view is created, so a recycled view keeps the
                // style it was built with.
                setStyle(context, itemStyle)
            }

        view.setGalleryItem(items[position])
        view.setOnRemoveButtonClickListener(this)

        // The long-click and drag listeners are attached only when dragging is enabled for this
        // adapter.
        if (dragEnabled) {
            view.setOnLongClickListener(longClickListener)
            view.setOnDragListener(dragListener)
        }
        val path = items[position].path
        // An item with a progress entry shows its indicator at the stored value, or 0 if the value
        // is null. It also registers this view to receive later progress for that path.
        if (progressValues.containsKey(path)) {
            view.setProgressVisible(true)
            progressViews[path!!] = view
            val value = progressValues[path]
            view.onProgress(value ?: 0)
        } else {
            view.setProgressVisible(false)
        }

        return view
    }

    override fun onRemoveClick(item: GalleryItem?) = removeItem(item)

    fun addAddingItem(item: GalleryAddingItem) {
        addingItems.add(item)
        item.itemChangeListener = this
    }

    fun addItem(item: GalleryItem) {
        items.add(item)
        dataChangeListener.onItemAdded(this, item)
    }

    /**
     * Listeners are detached first so that the discarded adding items stop triggering refreshes of
     * this adapter.
     */
    fun clear() {
        items.clear()
        progressValues.clear()
        progressViews.clear()
        for (item in addingItems) item.itemChangeListener = null
        addingItems.clear()

        dataChangeListener.onCleared(this)
    }

    override fun getCount() = items.size + addingCount

    override fun getItemId(position: Int) = position.toLong()

    // Adding items report type -1; everything else, including a missing item, is a regular item view
    override fun getItemViewType(position: Int) =
        if (getItem(position)?.type == -1) TYPE_ADDING_ITEM_VIEW else TYPE_ITEM_VIEW

    override fun getView(position: Int, convertView: View?, parent: ViewGroup)
            = when (getItemViewType(position)) {
        // These literals match `TYPE_ADDING_ITEM_VIEW` and `TYPE_ITEM_VIEW`.
        0 -> getAddingView(position, convertView)
        1 -> getItemView(position, convertView)
        else -> throw IllegalArgumentException("Unknown type of view")
    }

    override fun getViewTypeCount() = TYPE_COUNT

    /**
     * With 3 regular items and 2 visible adding items, position 4 maps to visible adding item 1
     * and position 2 maps to `items[2]`.
     */
    override fun getItem(position: Int) =
        if (position >= items.size) getVisibleAddingItem(position - items.size) else items[position]

    fun indexOfItem(item: GalleryItem) = items.indexOf(item)

    /**
     * The call is ignored unless `newPosition` is a valid index and the item is in the list. Rows
     * come from integer division by `maxColumns`: with 3 columns, moving from 1 to 2 stays in row
     * 0 and shifts the item, while moving from 1 to 4 crosses rows and swaps the two items.
     */
    fun moveItem(newPosition: Int, item: GalleryItem, maxColumns: Int) {
        if (newPosition > -1 && newPosition < items.size && items.contains(item)) {
            val oldPosition = items.indexOf(item)

            // Within the same row the item is shifted, across rows the two items are swapped
            if (newPosition / maxColumns - oldPosition / maxColumns == 0) {
                items.remove(item)
                items.add(newPosition, item)
            } else
                Collections.swap(items, newPosition, oldPosition)
            dataChangeListener.onItemMoved(this)
        }
    }

    //region remove
    fun removeItem(item: GalleryItem?) {
        if (item == null) return
        items.remove(item)
        dataChangeListener.onItemRemoved(this, item)
    }
    //endregion

    fun setAddingItemStyle(resId: Int) {
        addingItemStyle = resId
    }

    /**
     * Progress state is keyed by path, so it is dropped together with the old list.
     */
    fun setItems(items: List<GalleryItem>) {
        this.items.clear()
        this.items.addAll(items)

        progressValues.clear()
        progressViews.clear()
        dataChangeListener.onItemsReplaced(this)
    }

    fun setDataChangeListener(dataChangeListener: DataChangeListener) {
        this.dataChangeListener = dataChangeListener
    }

    fun setItemStyle(resId: Int) { itemStyle = resId }

    fun setDragListener(dragListener: View.OnDragListener) {
        this.dragListener = dragListener
    }

    fun setLongClickListener(longClickListener: View.OnLongClickListener) {
        this.longClickListener = longClickListener
    }

    /**
     * The listener is notified only if a progress entry for the item's path actually existed.
     */
    fun removeProgress(item: GalleryItem) {
        if (progressValues.containsKey(item.path)) {
            progressValues.remove(item.path)
            progressViews.remove(item.path)
            dataChangeListener.onProgressRemoved(this, item)
        }
    }

    /**
     * Every callback refreshes the adapter by default. `onDataChanged` is not open, so subclasses
     * can customise all events except adding-item visibility changes.
     */
    open class DataChangeListener {
        open fun onItemAdded(adapter: GalleryAdapter, item: GalleryItem) = adapter.notifyDataSetChanged()

        fun onDataChanged(adapter: GalleryAdapter) = adapter.notifyDataSetChanged()

        open fun onCleared(adapter: GalleryAdapter) = adapter.notifyDataSetChanged()

        open fun onItemMoved(adapter: GalleryAdapter) = adapter.notifyDataSetChanged()

        open fun onItemRemoved(adapter: GalleryAdapter, item: GalleryItem) = adapter.notifyDataSetChanged()

        open fun onItemsReplaced(adapter: GalleryAdapter) = adapter.notifyDataSetChanged()

        open fun onProgressRemoved(adapter: GalleryAdapter, item: GalleryItem) = adapter.notifyDataSetChanged()
    }
}

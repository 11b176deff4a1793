/*
 * Abstract gallery entry that stands for an "add" button rather than a picture: it has no path,
 * its type is -1, and showImage draws nothing. Subclasses supply the click listener, the limit,
 * both button labels and the item type. Setting isVisible stores the flag and notifies the
 * registered ItemChangeListener.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.view.View
import android.widget.ImageView
import unnamed.GalleryItem

abstract class GalleryAddingItem : GalleryItem {

    /**
     * Writing this field directly skips the notification; only the isVisible setter calls
     * onVisibilityChanged.
     */
    @JvmField var visible = true
    @JvmField var itemChangeListener: ItemChangeListener? = null

    var isVisible: Boolean
        get() = this.visible
        set(visible) {
            this.visible = visible
            itemChangeListener?.onVisibilityChanged(visible)
        }

    fun setItemChangeListener(listener: ItemChangeListener?) {
        this.itemChangeListener = listener
    }

    abstract val listener: LinearGalleryAddingItemView.OnAddClickListener

    abstract val limit: Int

    abstract val buttonText: String

    abstract val markedButtonText: String

    abstract val itemType: Int

    interface ItemChangeListener {

        fun onVisibilityChanged(visible: Boolean)
    }

    override fun showImage(view: ImageView, parent: View) {

    }

    override val path: String?
        get() =null

    override val type: Int
        get() = -1

}

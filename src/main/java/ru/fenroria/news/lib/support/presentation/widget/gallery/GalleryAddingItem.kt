package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.view.View
import android.widget.ImageView
import unnamed.GalleryItem

abstract class GalleryAddingItem : GalleryItem {

    private var visible = true
    private var listener: ItemChangeListener? = null

    /**
     * The setter notifies the listener on every assignment, even when the value is unchanged.
     */
    var isVisible: Boolean
        get() = this.visible
        set(visible) {
            this.visible = visible
            listener?.onVisibilityChanged(visible)
        }

    fun setItemChangeListener(listener: ItemChangeListener?) {
        this.listener = listener
    }

    abstract val addClickListener: LinearGalleryAddingItemView.OnAddClickListener

    abstract val count: Int

    abstract val description: String

    abstract val position: Int

    abstract val title: String

    interface ItemChangeListener {

        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * This item shows no image, has a null path and reports type -1.
     */
    override fun showImage(view: ImageView, parent: View) {

    }

    override val path: String?
        get() =null

    override val type: Int
        get() = -1

}

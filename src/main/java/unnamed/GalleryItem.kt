/*
 * A common contract for gallery cells, so that photos and the add cell can be shown by the same
 * code.
 */
package unnamed

import android.view.View
import android.widget.ImageView

/**
 * A cell of a photo gallery (the feedback forms' attachments): the photo's path, its kind (-1
 * for the "add" cell) and how it draws itself into a cell's image view.
 */
interface GalleryItem {
    val path: String?
    val type: Int

    /**
     * Each implementation loads its own image into the cell's view; parent is the enclosing cell.
     */
    fun showImage(view: ImageView, parent: View)
}

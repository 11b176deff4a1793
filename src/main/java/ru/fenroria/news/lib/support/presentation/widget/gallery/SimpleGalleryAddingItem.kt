/*
 * Implements an adding item with a fixed limit and button text. Its marked text appends an
 * asterisk, and it counts items of type 0 towards the limit.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

class SimpleGalleryAddingItem (override val limit: Int, private val buttonMessage: String, override val listener: LinearGalleryAddingItemView.OnAddClickListener) : GalleryAddingItem() {
    override val buttonText: String
        get() = buttonMessage

    override val markedButtonText: String
        get() = buttonText + " *"
    override val itemType: Int
        get() = 0
}

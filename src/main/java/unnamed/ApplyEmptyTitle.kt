/*
 * Sets the action bar's title to empty text, then calls customize() on the bar.
 */
package unnamed

import androidx.appcompat.app.ActionBar

/** A screen without a title of its own: the bar shows the app's logo and no text. */
fun ActionBar.applyEmptyTitle() {
    title = ""
    customize()
}

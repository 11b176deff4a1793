/*
 * Callers pass a photo's position and get back its view for the transition.
 */
package unnamed

import android.view.View

/** A row showing several photos: the view of the photo at [position], the shared element of the gallery's transition. */
interface ImageViewProvider {
    fun getImageView(position: Int): View
}

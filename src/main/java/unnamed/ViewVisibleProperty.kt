/*
 * The getter treats INVISIBLE and GONE alike as false, and the setter never produces INVISIBLE.
 */
package unnamed

import android.view.View

/**
 * Whether the view is shown (VISIBLE) or taken out of the layout (GONE).
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

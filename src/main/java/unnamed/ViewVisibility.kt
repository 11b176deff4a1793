/*
 * Every helper goes through setVisible, which switches between VISIBLE and GONE. None uses
 * INVISIBLE, so a hidden view gives up its space.
 */
package unnamed

import android.view.View

/** Shows the view, or takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() = setVisible(true)

fun View.hide() = setVisible(false)

fun View.visible() = setVisible(true)

fun View.gone() = setVisible(false)

/**
 * Despite its name, this also gives GONE, not INVISIBLE.
 */
fun View.hidden() = setVisible(false)

fun View.makeGone() = setVisible(false)

fun View.makeVisible() = setVisible(true)

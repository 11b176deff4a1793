/*
 * Drives the start-side drawer of a two-pane screen. The handle toggles the drawer by its state at
 * click time, and a drawer listener reports each completed open or close to onOpenChanged. open
 * and close move the drawer without animation. setClosed is the screen's single switch, and it
 * also makes the content visible every time.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The two-pane screen's list drawer: the [handle] opens and closes it; [onOpenChanged] hears
 * whether it is open after each move (the screen keeps the list shut once an article is picked).
 */
class DrawerController(
    private val drawer: DrawerLayout,
    private val content: View,
    private val handle: ImageView,
    private val onOpenChanged: (Boolean) -> Unit
) {
    init {
        // Toggles by the state at click time: if open, the drawer closes; otherwise it opens.
        handle.setOnClickListener { if (isOpen()) close() else open() }
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // These fire only when a move completes, not while the drawer slides.
            override fun onDrawerOpened(drawerView: View) = onOpenChanged(true)
            override fun onDrawerClosed(drawerView: View) = onOpenChanged(false)
        })
    }

    fun isOpen(): Boolean = drawer.isDrawerOpen(GravityCompat.START)

    fun open() = drawer.openDrawer(GravityCompat.START, false)

    fun close() = drawer.closeDrawer(GravityCompat.START, false)

    /** Shut (a picked article on screen) or open (the list shown beside the article). */
    fun setClosed(closed: Boolean) {
        if (closed) close() else open()
        // Set on every call, whichever way the drawer goes.
        content.visibility = View.VISIBLE
    }
}

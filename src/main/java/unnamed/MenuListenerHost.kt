/*
 * Lets a hosted page add toolbar items: the registered listener builds the menu and answers item
 * taps, and the page asks for a rebuild with invalidateToolbarMenu.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

/**
 * A screen whose toolbar shows the menu of the page it holds (a pager of articles): the page
 * registers a [MenuListener] and asks for the menu to be redrawn.
 */
interface MenuListenerHost {

    interface MenuListener {
        fun onCreateMenu(menu: Menu, inflater: MenuInflater)

        /** True when the page handled the item; null when it is not the page's. */
        fun onMenuItemSelected(item: MenuItem): Boolean?
    }

    fun setMenuListener(listener: MenuListener)

    /**
     * Pairs with setMenuListener, so a page that leaves is no longer asked about the menu.
     */
    fun removeMenuListener(listener: MenuListener)

    fun invalidateToolbarMenu()
}

/*
 * Defines a view that shows ThemeItem lists and callbacks notified when items load or fail.
 */
package unnamed

import unnamed.ThemeItem as Item

interface ItemsContract {
    fun showItems(items: List<Item>)
    fun setCallback(callback: Callback)
    fun removeCallback(callback: Callback)

    interface Callback {
        fun onItemsLoaded(items: List<Item>)
        fun onFailed()
    }
}

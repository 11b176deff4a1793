/*
 * Lets each filter choice supply its options, handle a pick passed as Any, and build its title
 * with a Context.
 */
package unnamed

import android.content.Context

/**
 * One kind of choice of the filter: the values to choose from, what a pick does, its title.
 */
interface FilterDelegate<T> {
    fun getItems(): List<T?>
    fun onItemSelected(data: Any)
    fun getTitle(context: Context): String
}

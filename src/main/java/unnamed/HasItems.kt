/*
 * Contract for holders whose list items can be read and replaced.
 */
package unnamed

interface HasItems {
    fun getItems(): List<ListItem>

    fun setItems(items: List<ListItem>)
}

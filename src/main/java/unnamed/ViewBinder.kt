/*
 * Attaches a ViewListener; detach takes no argument to identify it.
 */
package unnamed

interface ViewBinder {
    fun attach(viewListener: ViewListener)
    fun detach()
}

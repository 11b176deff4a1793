/*
 * Passes the pager's selected page to registered listeners. The listeners live in an
 * insertion-ordered set, so several can be registered, each at most once, and they are called in
 * the order they were added.
 */
package unnamed

/**
 * Tells whoever listens (the digest's rows) which page a gallery or article pager now shows, so
 * the row that opened it can hand back the matching view as the return transition's shared element.
 * [SingleListenerHolder] keeps one listener only, through [setListener]/[notifyListener] (the same
 * as [addListener]/[onPageSelected] here).
 */
open class SharedElementObserver {

    /**
     * Notifications arrive through onChanged, which by default forwards to onPageSelected, so an
     * implementer may override either one.
     */
    interface Listener {
        fun onPageSelected(position: Int)

        fun onChanged(position: Int) = onPageSelected(position)
    }

    private val listeners = LinkedHashSet<Listener>()

    /**
     * Delegates to setListener, so overriding setListener changes this method too.
     */
    fun addListener(listener: Listener) = setListener(listener)

    open fun setListener(listener: Listener) {
        listeners.add(listener)
    }

    open fun removeListener(lister: Listener) {
        listeners.remove(lister)
    }

    fun onPageSelected(position: Int) = notifyListener(position)

    open fun notifyListener(i: Int) {
        // Iterates a copy of the set, so a listener may remove itself or others during the
        // callback without a ConcurrentModificationException.
        listeners.toList().forEach { it.onChanged(i) }
    }
}

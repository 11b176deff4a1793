package unnamed

/**
 * Tells whoever listens (the digest's rows) which page a gallery or article pager now shows, so
 * the row that opened it can hand back the matching view as the return transition's shared element.
 */
open class SharedElementObserver {

    interface Listener {
        fun onPageSelected(position: Int)
    }

    private val listeners = LinkedHashSet<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun onPageSelected(position: Int) {
        listeners.toList().forEach { it.onPageSelected(position) }
    }
}

/*
 * Holds at most one listener: setting a listener replaces the previous one, and removal clears it
 * only when an equal listener is passed.
 */
package unnamed

class SingleListenerHolder : SharedElementObserver() {

    private var listener: Listener? = null

    override fun notifyListener(i: Int) {
        listener?.onChanged(i)
    }

    override fun removeListener(lister: Listener) {
        if (lister == listener) {
            listener = null
        }
    }

    override fun setListener(listener: Listener) {
        this.listener = listener
    }
}

/*
 * Sends each value change only to the listener stored for its id; adding under an existing id
 * replaces it, and unknown ids are ignored.
 */
package unnamed

class GlobalListenerRegistry : ValueChangedListener {
    private val listeners: MutableMap<Long, ValueChangedListener> = HashMap()

    fun addListener(id: Long, listener: ValueChangedListener) {
        listeners[id] = listener
    }

    fun removeListener(id: Long) {
        listeners.remove(id)
    }

    override fun onValueChanged(id: Long, value: Boolean) {
        listeners[id]?.onValueChanged(id, value)
    }
}

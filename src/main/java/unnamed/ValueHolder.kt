/*
 * Holds the latest HotNewsItem for a single listener. Setting a value or null notifies that
 * listener, and a newly added listener at once receives any stored value.
 */
package unnamed

class ValueHolder : ValueObservable {

    private var listener: ValueObservable.Listener? = null

    private var value: HotNewsItem? = null

    override fun setValue(value: HotNewsItem?) {
        if (value != null) {
            this.value = value
            listener?.onValueSet(value)
        } else {
            this.value = null
            listener?.onValueCleared()
        }
    }

    override fun removeListener(listener: ValueObservable.Listener) {
        if (this.listener == listener) {
            this.listener = null
        }
    }

    override fun addListener(listener: ValueObservable.Listener) {
        // Adding replaces any earlier listener, which then stops receiving updates.
        this.listener = listener
        value?.let { currentValue ->
            listener.onValueSet(currentValue)
        }
    }
}

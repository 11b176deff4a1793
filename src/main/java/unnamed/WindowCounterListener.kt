/*
 * Callback contract for window counter changes and for timed updates with an index. NoOpListener
 * is an implementation that ignores both calls.
 */
package unnamed

interface WindowCounterListener {
    fun onWindowCounterChanged(windowCounter: WindowCounter)

    fun onWindowCounterUpdated(i: Int, windowCounter: WindowCounter, updateTime: Long)

    object NoOpListener : WindowCounterListener {
        override fun onWindowCounterChanged(windowCounter: WindowCounter) {
        }

        override fun onWindowCounterUpdated(i: Int, windowCounter: WindowCounter, updateTime: Long) {
        }
    }
}

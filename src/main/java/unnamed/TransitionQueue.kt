/*
 * Queues transitions for a Div2View and empties the queue just before the view's next draw. A flag
 * keeps repeated additions from registering more than one pre-draw clearing action.
 */
package unnamed

import androidx.transition.Transition
import com.yandex.div.core.view2.Div2View

class TransitionQueue(private val divView: Div2View) {

    fun addTransition(transition: Transition) {
        transitions.add(transition)
        scheduleClear()
    }

    fun clearTransitions() {
        transitions.clear()
    }

    /**
     * Sets the flag after registering, so later calls in the same pass do nothing.
     */
    private fun scheduleClear() {
        if (!isClearScheduled) {
            // Drops the queued transitions right before the next draw of the view
            PreDrawActions.add(divView, Runnable { clearTransitions() })

            isClearScheduled = true
        }
    }

    private val transitions = mutableListOf<Transition>()

    private var isClearScheduled = false
}

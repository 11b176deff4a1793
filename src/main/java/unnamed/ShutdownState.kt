/*
 * Publishes shutdown lifecycle states: running, idle, or stopping. Stopping is either tagged with
 * a reason, graceful by default, or fully stopped.
 */
package unnamed

import com.tinder.scarlet.ShutdownReason
import org.reactivestreams.Publisher as StateSource

interface ShutdownState : StateSource<ShutdownState.State> {
    sealed class State {
        object Running : State()

        sealed class Stopping : State() {
            data class WithReason(val shutdownReason: ShutdownReason = ShutdownReason.GRACEFUL) : Stopping()

            object Stopped : Stopping()
        }

        object Idle : State()
    }
}

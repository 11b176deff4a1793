/*
 * Extends WorkManager's ConstraintController to handle work whose network constraint is
 * NetworkType.NOT_ROAMING, judging NetworkState values from the given tracker.
 */
package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {

    private val constraintId: Int = 7

    override fun b(): Int {
        return constraintId
    }

    override fun c(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.d() == NetworkType.NOT_ROAMING
    }

    /**
     * Returns true when either a() or c() on the state is false; only a state where both are true
     * gives false.
     */
    override fun e(value: NetworkState): Boolean {
        return !value.a() || !value.c()
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}

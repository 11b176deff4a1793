/*
 * Turns the scheduler provider's main-thread scheduler into an injectable Provider.
 */
package unnamed

import io.reactivex.Scheduler
import javax.inject.Provider

/** The main-thread scheduler. */
object MainSchedulerFactory {
    @JvmStatic
    fun create(schedulers: SchedulerProvider): Provider<Scheduler> = Provider { schedulers.mainThreadScheduler }
}

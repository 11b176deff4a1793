/*
 * The Provider reads mainThreadScheduler from the SchedulerProvider on each get rather than
 * capturing it once.
 */
package unnamed

import io.reactivex.Scheduler
import javax.inject.Provider

/** The scheduler views are updated on. */
object UiSchedulerFactory {
    @JvmStatic
    fun create(schedulers: SchedulerProvider): Provider<Scheduler> = Provider { schedulers.mainThreadScheduler }
}

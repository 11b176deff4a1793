/*
 * Hands out the I/O scheduler as a Provider.
 */
package unnamed

import io.reactivex.Scheduler
import javax.inject.Provider

/** The I/O scheduler. */
object IoSchedulerFactory {
    /**
     * Reads ioScheduler on each get(), not once at creation.
     */
    @JvmStatic
    fun create(schedulers: SchedulerProvider): Provider<Scheduler> = Provider { schedulers.ioScheduler }
}

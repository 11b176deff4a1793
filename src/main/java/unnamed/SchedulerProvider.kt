/*
 * Exposes RxJava's IO and computation schedulers and the Android main-thread scheduler. Each
 * getter fetches its scheduler on every access.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider {
    val ioScheduler: Scheduler
        get() = Schedulers.io()

    val computationScheduler: Scheduler
        get() = Schedulers.computation()

    val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    companion object
}

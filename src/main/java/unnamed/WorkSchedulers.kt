/*
 * Hands out RxJava's Schedulers.io(), a cached thread pool for blocking work.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Where background work (storage, network checks) runs. */
object WorkSchedulers {
    fun background(): Scheduler = Schedulers.io()
}

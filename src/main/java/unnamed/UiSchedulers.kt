/*
 * Delegates to RxAndroid's AndroidSchedulers.mainThread, which runs work on the Android main
 * looper.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** Where results that touch views are delivered. */
object UiSchedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}

/*
 * Moves the profile interactor's company data request onto the io scheduler and its result onto
 * the Android main thread.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Loads the company data off the main thread and gives it on the main thread. */
open class GetCompanyDataInteractor(private val interactor: ProfileInteractor) {

    /**
     * The schedulers are fixed rather than injected, so tests must replace them through RxJava's
     * scheduler hooks.
     */
    fun getCompanyData(): Single<CompanyData> =
        interactor.getCompanyData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

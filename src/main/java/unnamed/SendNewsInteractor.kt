/*
 * Sends the request's six fields in the API's order on the io scheduler. Any status other than
 * SUCCESS gives false, while a network error fails the Single.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.fenroria.news.lib.support.data.response.SupportResponse

/** Sends news to the editors; true when the server took it. */
class SendNewsInteractor(private val api: SupportApi) {

    fun execute(request: SendNewsRequest): Single<Boolean> =
        api.sendNews(request.sender, request.contact, request.message, request.regionId, request.recordId, request.contactId)
            .map { it.status == SupportResponse.SUCCESS }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/*
 * Passes the request's four fields to the API on the io scheduler and maps the reply to true only
 * when its status equals SUCCESS; the result arrives on the main thread.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.fenroria.news.lib.support.data.response.SupportResponse

/** Sends a message to the support service; true when the server took it. */
class SendFeedbackInteractor(private val api: SupportApi) {

    fun execute(request: SupportRequest): Single<Boolean> =
        api.sendFeedback(request.name, request.phone, request.email, request.message)
            .map { it.status == SupportResponse.SUCCESS }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/*
 * Turns a failed register request into an error Single: a 400 response with a body is decoded by
 * parseErrorResponse.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.HttpException

import ru.fenroria.news.lib.authorization.domain.exception.RegisterException

internal object RegisterHttpErrorMapper : Function1<Throwable, SingleSource<Nothing>> {
    override fun invoke(it: Throwable): SingleSource<Nothing> {
        if (it is HttpException && it.code() == 400 && it.response()?.errorBody() != null) {
            return parseErrorResponse<Nothing>(it.response()?.errorBody())
        }

        // Every other failure becomes RegisterException.
        return Single.error(RegisterException())
    }
}

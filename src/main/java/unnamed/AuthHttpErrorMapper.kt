/*
 * Turns a failed auth request into an error Single: a 400 or 403 HTTP response with a body is
 * decoded by parseErrorResponse.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.HttpException

import ru.fenroria.news.lib.authorization.domain.exception.AuthException

internal object AuthHttpErrorMapper : Function1<Throwable, SingleSource<Nothing>> {
    override fun invoke(it: Throwable): SingleSource<Nothing> {
        if (it is HttpException && it.code() == 400 && it.response()?.errorBody() != null) {
            return parseErrorResponse<Nothing>(it.response()?.errorBody())
        }
        if (it is HttpException && it.code() == 403 && it.response()?.errorBody() != null) {
            return parseErrorResponse<Nothing>(it.response()?.errorBody())
        }

        // Other codes and HTTP errors without a body end here, as does any non-HTTP failure.
        return Single.error(AuthException())
    }
}

/*
 * Maps failures of calls that need authorization: a 401 response with a body is decoded by
 * parseErrorResponse.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.HttpException

import ru.fenroria.news.lib.authorization.domain.exception.AuthException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException

internal object UnauthorizedErrorMapper : Function1<Throwable, SingleSource<Nothing>> {
    override fun invoke(it: Throwable): SingleSource<Nothing> {
        if (it is HttpException && it.code() == 401 && it.response()?.errorBody() != null) {
            return parseErrorResponse<Nothing>(it.response()?.errorBody())
        }

        // A NoInternetConnectionException is re-emitted as a new instance of the same type,
        // keeping offline failures distinct; every other failure becomes AuthException.
        return if (it is NoInternetConnectionException) Single.error(NoInternetConnectionException())
        else Single.error(AuthException())
    }
}

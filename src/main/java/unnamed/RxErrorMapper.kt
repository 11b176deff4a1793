/*
 * Attaches error mappers to RxJava Singles and turns a server error body into typed authorization
 * exceptions. Each extension replaces an upstream error with the Single its mapper returns, and
 * HTTP errors with a body go to parseErrorResponse, which matches the detail text against known
 * phrases.
 */
package unnamed

import java.util.Locale

import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.ResponseBody
import ru.fenroria.news.lib.authorization.data.response.ErrorResponse
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.AuthException
import ru.fenroria.news.lib.authorization.domain.exception.AuthorizationRequiredException
import ru.fenroria.news.lib.authorization.domain.exception.UserAlreadyExistsException
import ru.fenroria.news.lib.authorization.domain.exception.UserBlockedException
import ru.fenroria.news.lib.authorization.domain.exception.UserNotExistsException
import ru.fenroria.news.lib.authorization.domain.exception.WrongCodeException
import ru.fenroria.news.lib.authorization.domain.exception.WrongCredentialsException

/**
 * Routes errors through AuthHttpErrorMapper, which decodes 400 and 403 bodies.
 */
fun <T> Single<T>.mapAuthErrors(): Single<T> {
    return onErrorResumeNext(AuthHttpErrorMapper)
}

/**
 * Routes errors through UnauthorizedErrorMapper, which decodes 401 bodies and keeps
 * NoInternetConnectionException as such.
 */
fun <T> Single<T>.mapUnauthorizedErrors(): Single<T> {
    return onErrorResumeNext(UnauthorizedErrorMapper)
}

/**
 * Routes errors through RegisterHttpErrorMapper, which decodes only 400 bodies.
 */
fun <T> Single<T>.mapRegisterErrors(): Single<T> {
    return onErrorResumeNext(RegisterHttpErrorMapper)
}

// Maps the server's error message to a typed authorization exception.
fun <T> parseErrorResponse(body: ResponseBody?): Single<T> {
    // A missing body has nothing to decode, so the generic AuthException is used.
    if (body == null) {
        return Single.error(AuthException())
    }

    // body.string() reads the whole body, which OkHttp allows only once; a default Gson maps the
    // JSON onto ErrorResponse.
    val response = GsonBuilder().create().fromJson(
        body.string(), ErrorResponse::class.java
    )

    // A null response or a null or empty detail carries no phrase to match, so it falls back to AuthException.
    if (response == null || response.getDetail().isNullOrEmpty()) {
        return Single.error(AuthException())
    }

    // The detail is lowercased before each check, so matching ignores case; branches run in order
    // and the first match wins, e.g. "Неверно введён пароль" becomes "неверно введён пароль" and
    // yields WrongCredentialsException.
    return when {
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("неверно введён") == true -> {
            Single.error(WrongCredentialsException())
        }
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("пользователь деактивирован") == true -> {
            Single.error(UserBlockedException())
        }
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("пользователь не найден") == true -> {
            Single.error(UserNotExistsException())
        }
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("пользователь уже существует") == true -> {
            Single.error(UserAlreadyExistsException())
        }
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("неверный код") == true -> {
            Single.error(WrongCodeException())
        }
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("требуется авторизация") == true -> {
            Single.error(AuthorizationRequiredException())
        }
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("вы не авторизованы") == true -> {
            Single.error(AuthorizationRequiredException())
        }
        // These two keep the detail text, in its original case, as the ApiMessageException
        // message.
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("пароль не должен совпадать") == true -> {
            Single.error(ApiMessageException(response.getDetail().toString()))
        }
        response.getDetail()?.lowercase(Locale.getDefault())?.contains("пользователь с таким логином не найден") == true -> {
            Single.error(ApiMessageException(response.getDetail().toString()))
        }
        else -> {
            Single.error(AuthException())
        }
    }
}

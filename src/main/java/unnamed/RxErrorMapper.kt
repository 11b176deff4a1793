package unnamed

import java.util.Locale

import unnamed.GsonBuilder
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
 * Routes any upstream error through AuthHttpErrorMapper, so the caller sees a typed auth exception
 * instead of the raw HTTP failure.
 */
fun <T> Single<T>.mapAuthErrors(): Single<T> {
    return onErrorResumeNext(AuthHttpErrorMapper)
}

fun <T> Single<T>.mapUnauthorizedErrors(): Single<T> {
    return onErrorResumeNext(UnauthorizedErrorMapper)
}

/**
 * Registration errors fall back to RegisterException rather than AuthException when the body
 * cannot be mapped.
 */
fun <T> Single<T>.mapRegisterErrors(): Single<T> {
    return onErrorResumeNext(RegisterHttpErrorMapper)
}

// Maps the server's error message to a typed authorization exception.
fun <T> parseErrorResponse(body: ResponseBody?): Single<T> {
    // A missing body cannot be parsed, so it gets the generic AuthException.
    if (body == null) {
        return Single.error(AuthException())
    }

    // body.string() reads the stream once, so the body cannot be read again after this call.
    val response = GsonBuilder().create().fromJson(
        body.string(), ErrorResponse::class.java
    )

    // A null or empty detail carries no phrase to match, so it falls back to AuthException.
    if (response.detail.isNullOrEmpty()) {
        return Single.error(AuthException())
    }

    // The branches are checked in order and the first match wins. The phrases are matched
    // case-insensitively as substrings of the lowercased server message.
    return when {
        response.detail?.toLowerCase(Locale.getDefault())?.contains("неверно введён") == true -> {
            Single.error(WrongCredentialsException())
        }
        response.detail?.toLowerCase(Locale.getDefault())?.contains("пользователь деактивирован") == true -> {
            Single.error(UserBlockedException())
        }
        response.detail?.toLowerCase(Locale.getDefault())?.contains("пользователь не найден") == true -> {
            Single.error(UserNotExistsException())
        }
        response.detail?.toLowerCase(Locale.getDefault())?.contains("пользователь уже существует") == true -> {
            Single.error(UserAlreadyExistsException())
        }
        response.detail?.toLowerCase(Locale.getDefault())?.contains("неверный код") == true -> {
            Single.error(WrongCodeException())
        }
        response.detail?.toLowerCase(Locale.getDefault())?.contains("требуется авторизация") == true -> {
            Single.error(AuthorizationRequiredException())
        }
        response.detail?.toLowerCase(Locale.getDefault())?.contains("вы не авторизованы") == true -> {
            Single.error(AuthorizationRequiredException())
        }
        // These two phrases keep the server text in ApiMessageException, so the UI can show it as
        // is.
        response.detail?.toLowerCase(Locale.getDefault())?.contains("пароль не должен совпадать") == true -> {
            Single.error(ApiMessageException(response.detail.toString()))
        }
        response.detail?.toLowerCase(Locale.getDefault())?.contains("пользователь с таким логином не найден") == true -> {
            Single.error(ApiMessageException(response.detail.toString()))
        }
        else -> {
            // Any message that matches no known phrase becomes the generic AuthException.
            Single.error(AuthException())
        }
    }
}

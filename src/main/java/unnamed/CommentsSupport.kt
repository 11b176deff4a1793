/*
 * Small helpers for the comments code: property views of a flag and of the network state, an Rx
 * error mapper for expired sessions, a mapper from CommentEntity to CommentRecord, and list
 * paging.
 */
package unnamed

import android.accounts.AuthenticatorException
import io.reactivex.Single
import retrofit2.HttpException

/** Whether the message is posted without the account (as a guest, under its nick). */
val ChatMessage.isFromMe: Boolean get() = fromMe

/** Whether the device is online now (the repositories read it as a property). */
val NetworkManager.isOnline: Boolean get() = isOnline()

/**
 * An HTTP 401 or 403 (the session or token is no longer valid) becomes an [AuthenticatorException],
 * which the screens answer by checking the session again; other errors pass unchanged.
 */
fun <T> Single<T>.wrapWithUnauthorizedCallback(): Single<T> = onErrorResumeNext { error: Throwable ->
    if (error is HttpException && (error.code() == 401 || error.code() == 403)) {
        // Example: a 403 becomes an AuthenticatorException carrying the HTTP status message, while
        // a 500 or an IO error passes unchanged.
        Single.error(AuthenticatorException(error.message()))
    } else {
        Single.error(error)
    }
}

/** A stored row of a user's comment made from the loaded comment. */
internal fun fromEntity(entity: CommentEntity): CommentRecord = CommentRecord().apply {
    id = entity.id
    date = entity.createdAt
    // The comment's published flag is stored as selected.
    selected = entity.isPublished
    parentId = entity.parentId
    recordId = entity.recordId
    // The commented record's title and URL go to title and source.
    title = entity.recordTitle
    source = entity.recordUrl
    text = entity.text
    votesMinus = entity.votesMinus
    votesPlus = entity.votesPlus
}

/** Page [page] (from 1) of [size] items; an empty list past the end. */
internal fun <E> List<E>.page(page: Int, size: Int): List<E> =
    if (page < 1 || size <= 0) emptyList() else drop((page - 1) * size).take(size)

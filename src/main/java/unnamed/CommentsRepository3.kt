package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in user's comment counters as the profile screens read them: the number of new
 * answers to the user's comments (the profile row's badge, the commentator screen) and of the
 * user's comments. The comments module implements it over its repository.
 */
interface CommentsRepository3 {
    /** The new answers count now and on each change. */
    fun observeCount(): Observable<Int>

    /** Keeps the new answers count current (e.g. from the new comments socket) while subscribed. */
    fun observeComments(): Observable<Int>

    /** Asks the server for the user's new answers; the count observers get the result. */
    fun loadNewAnswers(userId: String, token: String): Single<Int>

    /** Forgets the new answers (they were read). */
    fun clearNewAnswers()

    /** Asks the server for the number of the user's comments. */
    fun updateCommentsCount(): Completable

    /** The user's comments count now and on each change. */
    fun observeCommentsCount(): Observable<Int>
}

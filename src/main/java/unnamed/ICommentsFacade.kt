/*
 * Reads and dismisses a user's new answers as Rx streams: pages of answers arrive as a Single, and
 * marking answers read completes without a value.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

/** The new answers to the signed-in user, as the answers tab lists and dismisses them. */
interface ICommentsFacade {
    /** Marks answers [ids] read (they leave the list). */
    fun deleteAnswers(ids: Collection<Long>): Completable

    fun clearAnswersPageCache()

    /** The new answers (with the comments they answer), from page [page] of [perPage]. */
    fun getAnswersPaginator(page: Int, perPage: Int): Single<NewAnswersObject>
}

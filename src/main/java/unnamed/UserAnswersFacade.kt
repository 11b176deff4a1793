/*
 * Implements ICommentsFacade by delegating to CommentsRepository3, with ids read from
 * PreferencesFacade.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

/**
 * The answers tab's data over the comments facade: the user's new answers in the user's region,
 * and marking answers read. The server sends all unread answers in one answer, so the page asked
 * for does not narrow it and there is no page cache to clear.
 */
class UserAnswersFacade(
    private val comments: CommentsRepository3,
    private val preferences: PreferencesFacade
) : ICommentsFacade {

    /**
     * An empty id collection completes at once without a repository call; otherwise the
     * repository's Completable for these ids is returned.
     */
    override fun deleteAnswers(ids: Collection<Long>): Completable =
        if (ids.isEmpty()) Completable.complete() else comments.loadCommentsByIds(ids)

    override fun clearAnswersPageCache() {}

    /**
     * page and perPage are not passed on; the region id and user id are read from preferences at
     * each call.
     */
    override fun getAnswersPaginator(page: Int, perPage: Int): Single<NewAnswersObject> =
        comments.loadNewAnswers(preferences.getRegionId(), preferences.userId)
}

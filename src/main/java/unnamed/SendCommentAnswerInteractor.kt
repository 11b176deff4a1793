/*
 * Builds one ChatMessage from the draft and posts it, with the work on the job scheduler and the
 * result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Posts the answer: to record [CommentAnswer.id], answering comment [CommentAnswer.parentId] (0 for
 * a new thread). A guest, or a user who posts anonymously ([CommentAnswer.flag]), posts under the
 * draft's name without the account's token.
 */
class SendCommentAnswerInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: CommentsRepository2
) {
    /**
     * The post is anonymous when there is no profile or flag is set. Then the typed name, trimmed,
     * is the nick: " Ann " gives "Ann". Otherwise the nick is the profile's name, or empty.
     */
    fun send(draft: CommentAnswer): Single<Boolean> =
        repository.postComment(
            ChatMessage(
                fromMe = draft.profile == null || draft.flag,
                createdAt = draft.id,
                updatedAt = draft.parentId,
                text = draft.text,
                nick = if (draft.profile == null || draft.flag) draft.name.trim() else draft.profile?.name.orEmpty()
            )
        )
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

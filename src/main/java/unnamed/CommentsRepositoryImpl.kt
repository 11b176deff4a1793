package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.fenroria.news.lib.comments.data.response.CommentComplaintResponseObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.core.websocket.CommentSocketService

internal class CommentsRepositoryImpl(
    private val commentsProvider: CommentsApi,
    private val commentsStorage: CommentsStore,
    private val networkManager: NetworkManager,
    private val commentSocketService: CommentSocketService,
    private val preferences: PreferencesFacade,
) : CommentsRepository2 {

    @Volatile
    private var currentComment: Comment? = null

    override fun observeNewComments(recordId: Long, pageSize: Int): Observable<List<Comment>> =
        commentSocketService.observeNewComment().toObservable().flatMap {
            // Only top-level comments (parentId 0) for this record trigger a reload. Every other
            // socket event emits an empty list, so subscribers must tolerate empty emissions.
            if (it.recordId != null &&
                it.recordId == recordId &&
                it.parentId == 0L
            ) {
                // This fetches the first pageSize items of the record, not the single new comment,
                // and then passes them through the storage filter for recordId.
                commentsProvider.getAnswersPage(it.recordId!!, pageSize)
                    .toObservable()
                    .map { commentsPage ->
                        commentsStorage.filterComments(commentsPage.comments, recordId)
                    }
            } else {
                Observable.just(ArrayList<Comment>())
            }
        }.doOnError {
            it.printStackTrace()
        }

    override fun getCommentsText(): Single<String> {
        return commentsProvider.getCommentsText()
    }

    override fun getComments(recordId: Long, page: Int, pageSize: Int, sorting: Int): Single<CommentsPage> {
        // Connectivity is read when getComments is called, not when the Single is subscribed. A
        // retried or late subscription reuses that first value.
        return Single.just(networkManager.isOnline).flatMap {
            if (it) {
                commentsProvider.getComments(recordId, page, pageSize, sorting)
            } else {
                // When offline this returns an empty page with zero count instead of an error, so
                // callers cannot tell "offline" from "no comments".
                Single.just(CommentsPage(emptyList(), 0))
            }
        }
    }

    override fun getAnswers(recordId: Long, page: Int, pageSize: Int,
                            sorting: CommentSorting, depth: Int): Single<AnswersPage> {
        return Single.just(networkManager.isOnline).flatMap {
            if (it) {
                commentsProvider.getAnswers(recordId, page, pageSize, sorting, depth)
                    .doOnSuccess {
                        // A successful online load replaces the stored comments for this record,
                        // depth and page. The offline branch reads from that same cache.
                        commentsStorage.replaceComments(it.comments, recordId, depth, page)
                    }
            } else {
                Single.fromCallable {
                    commentsStorage.loadComments(recordId, page, pageSize, sorting, depth)
                }
            }
        }
    }

    override fun setCurrentComment(comment: Comment): Single<Boolean> {
        return Single.fromCallable {
            // Assignment happens at subscription, not when this method is called. The field is
            // volatile so readers on other schedulers see the latest value.
            currentComment = comment
            true
        }
    }

    override fun hasVote(recordId: Long, commentId: Long): Single<Boolean> =
        Single.fromCallable {
            commentsStorage.isVotedBy(recordId, commentId)
        }

    override fun saveAnswer(commentAnswer: CommentAnswer) =
        Single.fromCallable { commentsStorage.deleteComment(commentAnswer) }

    override fun voteForComment(recordId: Long, commentId: Long, vote: CommentVote, typeId: Int): Single<Boolean> =
        commentsProvider.voteForComment(recordId, commentId, vote, typeId).map { true }

    override fun clear() {
        commentsStorage.clearAll()
    }

    override fun observeNewAnswersCount(delay: Long, profileId: String): Observable<Int> {
        // The timer fires once after delay seconds, so this stream makes a single check and
        // request and then completes. It does not repeat.
        return Observable.timer(delay, TimeUnit.SECONDS)
            .flatMap { Observable.just(networkManager.isOnline) }
            .flatMap {
                if (it) {
                    // The profileId parameter is not used here. The request takes both ids from
                    // preferences.
                    return@flatMap commentsProvider.getNewAnswersCount(preferences.userId, preferences.profileId)
                        .map {
                            commentsStorage.hasComments(it)
                            return@map it
                        }
                        .toObservable()
                } else {
                    return@flatMap Observable.just(0)
                }
            }
    }

    override fun getNewAnswersCount(): Single<Int> {
        return Single.just(networkManager.isOnline).flatMap {
            if (it) {
                // With no profile the count is zero and no request is made.
                if (preferences.profileId.isEmpty()) {
                    Single.just(0)
                } else {
                    commentsProvider.getNewAnswersCount(preferences.userId, preferences.profileId)
                        .map {
                            commentsStorage.hasComments(it)
                            return@map it
                        }
                }
            } else {
                Single.just(0)
            }
        }
    }

    override fun getCommentsCount(articleId: Int, profileId: String): Single<Int> {
        return Single.just(networkManager.isOnline).flatMap {
            if (it) {
                // Here both the article id and the profile come from the arguments, not from
                // preferences.
                if (profileId.isEmpty()) {
                    Single.just(0)
                } else {
                    commentsProvider.getNewAnswersCount(articleId, profileId)
                        .map { answers ->
                            commentsStorage.hasComments(answers)
                            return@map answers
                        }
                }
            } else {
                Single.just(0)
            }
        }
    }

    override fun getRatedProfiles(userId: Int): Single<List<NamedCode>> {
        return commentsProvider.getRatedProfiles(userId)
    }

    override fun getNewAnswers(userId: Int, profileId: String): Single<NewAnswersObject> {
        return Single.just(networkManager.isOnline).flatMap {
            if (it) {
                commentsProvider.getNewAnswers(userId, profileId)
                    .doOnEvent { newAnswersObject: NewAnswersObject?, throwable: Throwable? ->
                        commentsStorage.addNewAnswers(newAnswersObject!!)
                    }
            } else {
                Single.just(NewAnswersObject())
            }
        }
    }

    override fun markAsRead(ids: Collection<Long>): Completable {
        // Local entries are deleted right away, when markAsRead is called, before anyone
        // subscribes. They stay deleted even if the network call later fails or never runs.
        commentsStorage.deleteByIds(ids)

        return Single.just(networkManager.isOnline).flatMapCompletable {
            if (it) {
                commentsProvider.markAsRead(preferences.userId, preferences.profileId, ids.joinToString())
                    .doOnSuccess { commentsStorage.isLocked(ids.size) }
                    .ignoreElement()
            } else {
                Completable.complete()
            }
        }
    }

    override fun findAnswer(recordId: Long, commentId: Long): Single<CommentAnswer> {
        return Single.fromCallable {
            commentsStorage.findAnswer(recordId, commentId)
        }.map {
            CommentAnswer(
                null,
                if (currentComment?.commentData?.id == commentId) {
                    currentComment
                } else {
                    null
                },
                it.name,
                it.flag,
                it.text,
                it.id,
                it.parentId
            )
        }
    }

    override fun sendComplaint(type: Int, recordId: Long, commentId: Long, complaintType: Int,
                               complaintText: String)
            : Single<CommentComplaintResponseObject>
    {
        return commentsProvider.sendComplaint(type, recordId, commentId, complaintType, complaintText)
    }

    override fun observeUnreadCount(): Observable<Int> {
        return commentsStorage.countObservable().map {
            // Without a profile there is nothing unread: reset the stored counter
            if (preferences.profileId.isEmpty()) {
                if (it != 0) commentsStorage.clearUnreadCount()
                return@map 0
            } else {
                return@map it
            }
        }.toObservable()
    }

    override fun postComment(commentParams: NewComment): Single<Boolean> {
        return commentsProvider.postComment(commentParams)
    }

    override fun syncPendingReads() {
        // Sends the locally stored read marks to the server
        val ids = commentsStorage.getIds()
        // Storage is cleared before the request is sent and both errors and results are ignored,
        // so a failed send loses these read marks.
        if (ids.isNotEmpty()) {
            commentsStorage.clearAll()
            markAsRead(ids)
                .subscribe({}, {})
        }
    }

    override fun cacheComments(comments: Collection<CommentEntity>) {
        commentsStorage.addComments(comments)
    }

    override fun cacheAnswers(comments: Collection<CommentEntity>) {
        commentsStorage.removeComments(comments)
    }
}

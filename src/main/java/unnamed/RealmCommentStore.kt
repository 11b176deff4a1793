/*
 * Implements CommentsStore on Realm. Each method takes a Realm from realmWrapper and works through
 * transaction classes or an explicit begin and commit. Every method closes that Realm before
 * returning except countObservable, which leaves it open for its async query. Top-level comments
 * are cached as CommentStoredObject rows filtered by recordId, regionId and level 0, and answers
 * as CommentAnswerStoredObject rows stamped with a time. CountAnswerStoredObject rows carry a
 * total. refresh() hands clearExpiredCache to a background thread, and several methods catch
 * exceptions and report failure as false or an empty result.
 */
package unnamed

import io.realm.Realm
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.storage.entities.CommentAnswerStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.CommentStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.CountAnswerStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.mapToComment
import ru.fenroria.news.lib.comments.data.storage.entities.mapToStoredObject
import kotlin.math.max

class RealmCommentStore(private val realmWrapper: RealmProvider) : CommentsStore {

    override fun clearAll() {
        // use closes the Realm after i1 returns, even if i1 throws.
        realmWrapper.realm.use { realm ->
            realm.i1(ClearCommentsTransaction())
        }

    }

    override fun addComments(comments: Collection<CommentEntity>) {
        realmWrapper.realm.use { realm ->
            realm.i1(AddCommentsTransaction(comments))
        }
    }

    /**
     * Returns one page of top-level comments for the record and region, sorted by date. Any
     * exception is swallowed and yields an empty page, and the Realm is closed on both paths.
     */
    override fun loadComments(
        recordId: Long,
        limit: Int,
        offset: Int,
        sorting: CommentSorting,
        regionIdentify: Int
    ): AnswersPage {

        val realm = realmWrapper.realm
        try {

            return AnswersPage(

                    queryComments(realm, recordId, limit, offset, sorting, regionIdentify)
            )
        } catch (e: Exception) {
        } finally {
            realm.close()
        }

        return AnswersPage(emptyList())
    }

    /**
     * The entities go to ReplaceCommentsTransaction, which builds a new UserCommentsHolder
     * containing only them and passes it to r1.
     */
    override fun removeComments(comments: Collection<CommentEntity>) {
        realmWrapper.realm.use { realm ->
            realm.i1(ReplaceCommentsTransaction(comments))
        }
    }

    /**
     * Returns at once; the new thread opens and closes its own Realm inside clearExpiredCache.
     */
    override fun refresh() {
        Thread { clearExpiredCache() }.start()
    }

    /**
     * Inside an explicit transaction, passes V0 a CountAnswerStoredObject built from 0 and
     * answerId. Returns true when the commit succeeds and false after any exception.
     */
    override fun hasComments(answerId: Int): Boolean {
        val realm = realmWrapper.realm
        try {
            realm.beginTransaction()
            realm.where(CountAnswerStoredObject::class.java)
                    .findAll()
                    .realm
                    .V0(CountAnswerStoredObject(0, answerId))
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            realm.close()
        }
        return true

    }

    /**
     * Runs the private replaceComments inside h1, with startOffset passed on as its regionId. The
     * result is true only when h1 returns normally; the outer catch covers failures while opening
     * or closing the Realm.
     */
    override fun replaceComments(
        commentList: List<Comment>,
        newsId: Long,
        startOffset: Int,
        sort: Int
    ): Boolean {
        try {
            realmWrapper.realm.use { realm ->
                try {
                    realm.h1(Realm.Transaction { realm -> replaceComments(realm, commentList, newsId, startOffset, sort) })
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Matches an answer whose recordId equals parentId and whose parentId equals answerId. A
     * missing anonymousName becomes empty text and a missing isAnonymous becomes false. With no
     * match, or after an error, the result comes from fallbackAnswer(), which opens a second
     * Realm.
     */
    override fun findComment(parentId: Long, answerId: Long): CommentAnswer {
        val realm = realmWrapper.realm
        realm.n0()
        try {
            realm.where(CommentAnswerStoredObject::class.java)
                    .equalTo("recordId", parentId)
                    .and()
                    .equalTo("parentId", answerId)
                    .findFirst()
                    ?.let {
                        return CommentAnswer(
                                null,
                                null,
                                it.anonymousName.orEmpty(),
                                it.isAnonymous ?: false,
                                it.answerText.orEmpty(),
                                parentId,
                                answerId
                        )
                    }
            return fallbackAnswer()
        } catch (e: Exception) {
            e.printStackTrace()
            return fallbackAnswer()
        } finally {
            realm.close()
        }
    }

    /**
     * Stores the answer through SaveAnswerTransaction run by h1. It returns true whenever h1
     * completes, and an exception from h1 reaches the caller.
     */
    override fun deleteComment(commentAnswer: CommentAnswer): Boolean {
        realmWrapper.realm.use { realm ->
            realm.h1(SaveAnswerTransaction(commentAnswer))
        }
        return true
    }

    override fun addNewAnswers(answers: NewAnswersObject): Boolean {

        try {
            try {
                // Missing data or lists become empty, so an empty response still saves an empty
                // list and returns true.
                val answersList = answers.data?.answers.orEmpty()
                val parents = answers.data?.parents.orEmpty()

                val realmAnswers = answersList.map {
                    // Parents are keyed by the parent id as text, so parentId 42 looks up "42".
                    val parent = parents[it.parentId.toString()]
                    // create may return null, and the mapped list keeps such entries in their
                    // position.
                    RealmAnswersObject.create(it)?.also {
                        it.parent = RealmAnswersObject.create(parent)
                    }
                }
                realmWrapper.realm.use { realm ->
                    realm.h1(SaveAnswersTransaction(realmAnswers))
                }
                return true

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Emits the total from TotalCountMapper each time the async results update.
     * SingleResult.empty() is reached only when building the stream throws.
     */
    override fun countObservable(): SingleResult<Int> {
        // the realm stays open for the async query
        val realm = realmWrapper.realm
        try {
            val total = realm.where(CountAnswerStoredObject::class.java)
                    .findAllAsync()
                    .asFlowable()
                    .map(TotalCountMapper)
            return total

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return SingleResult.empty()
    }

    /**
     * Runs ClearAnswersTransaction through i1 and returns false whatever is stored.
     */
    override fun isEmpty(): Boolean {

        realmWrapper.realm.use { realm ->
            realm.i1(ClearAnswersTransaction())
        }
        return false
    }

    /**
     * Returns the level-0 comments in commentList whose ids are not yet stored for newsId in any
     * region, and stores each of them with O0 in the same transaction under region 0. Example:
     * stored ids {1, 2} and input top-level ids 2 and 3 plus a level-1 comment give [3]. On an
     * exception, d runs when m0 is true, and an empty list is returned.
     */
    override fun filterComments(commentList: List<Comment>, newsId: Long): List<Comment> {
        val realm = realmWrapper.realm

        try {
            realm.beginTransaction()
            val storedComments = realm.where(CommentStoredObject::class.java)
                    .equalTo("recordId", newsId)
                    .and()
                    .equalTo("level", 0L)
                    .findAll()
            val list = mutableListOf<Comment>()
            commentList.forEach { comment ->
                storedComments.find { it.id == comment.commentData.id }
                        ?.run { return@forEach }
                if (comment.level == 0) {
                    realm.O0(comment.mapToStoredObject(newsId, 0))
                    list.add(comment)

                }
            }
            realm.commitTransaction()
            return list
        } catch (e: Exception) {
            if (realm.m0()) {
                realm.d()
            }
        } finally {
            realm.close()
        }

        return ArrayList()
    }

    /**
     * Finds answers with recordId statId and parentId commentId. A single match has its text
     * blanked, and with several matches only the first is deleted. With no match, first() on empty
     * results throws, so the method returns false.
     */
    override fun isVotedBy(statId: Long, commentId: Long): Boolean {
        val realm = realmWrapper.realm

        try {
            realm.beginTransaction()
            realm.where(CommentAnswerStoredObject::class.java)
                    .equalTo("recordId", statId)
                    .and()
                    .equalTo("parentId", commentId)
                    .findAll()?.apply {
                        if (size == 1) {
                            first()?.answerText = ""
                        } else {
                            first()?.deleteFromRealm()
                        }
                    }

            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            if (realm.m0()) {
                realm.d()
            }
            return false
        } finally {
            realm.close()
        }

        return true
    }

    /**
     * Floors the total at zero. Total 10 with limit 3 stores 7; total 5 with limit 8 stores 0; a
     * missing row counts as total 0. The result is true only if the commit succeeds.
     */
    override fun isLocked(limit: Int): Boolean {
        val realm = realmWrapper.realm

        try {
            realm.beginTransaction()
            val realmResults = realm.where(CountAnswerStoredObject::class.java)
                    .findAll()
            val countAnswerStoredObject = realmResults.firstOrNull()
            val total = countAnswerStoredObject?.total ?: 0
            realmResults.realm.V0(CountAnswerStoredObject(0, max(0, total - limit)))
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            realm.close()
        }

        return true
    }

    /**
     * map builds a plain list of ids before use closes the Realm.
     */
    override fun getIds(): Collection<Long> {
        realmWrapper.realm.use { realm ->
            return realm.where(RealmAnswer::class.java)
                    .findAll()
                    .map { it.answerId }
        }

    }

    override fun deleteByIds(ids: Collection<Long>) {
        realmWrapper.realm.use { realm ->
            realm.i1(DeleteCommentsTransaction(ids))
        }
    }

    /**
     * Only when sort is 1 are this record's and region's stored top-level comments cascade-deleted
     * first. For any other sort value the new rows are only added through O0.
     */
    private fun replaceComments(realm: Realm, list: List<Comment>, newsId: Long, regionId: Int, sort: Int) {
        if (sort == 1) {
            realm.where(CommentStoredObject::class.java)
                    .equalTo("recordId", newsId)
                    .and()
                    .equalTo("regionId", regionId)
                    .and()
                    .equalTo("level", 0L)
                    .findAll()
                    .forEach { it.cascadeDelete() }
        }
        list.forEach { realm.O0(it.mapToStoredObject(newsId, regionId)) }
    }


    private fun queryComments(
        realm: Realm,
        newsId: Long,
        limit: Int,
        offset: Int,
        sorting: CommentSorting,
        regionIdentify: Int
    ): List<Comment> {
        // Only CommentSorting.ASCENDING sorts ascending; every other value sorts descending.
        val sortOrder = if (sorting == CommentSorting.ASCENDING) SortOrder.ASCENDING else SortOrder.DESCENDING
        return realm.where(CommentStoredObject::class.java)
                .equalTo("recordId", newsId)
                .and()
                .equalTo("regionId", regionIdentify)
                .and()
                .equalTo("level", 0L)
                .findAll()
                .sort("date", sortOrder)
                .page(limit, offset)
                .map { it.mapToComment() }
    }

    /**
     * Starts from CommentAnswer.create(). When any stored answer exists, the name comes from the
     * last one's anonymousName, or from the fixed fallback name if that is null.
     */
    private fun fallbackAnswer(): CommentAnswer {
        realmWrapper.realm.use { realm ->
            realm.where(CommentAnswerStoredObject::class.java)
                .findAll()
                .run {
                    val lastAnswer = lastOrNull()
                    return CommentAnswer.create().apply {
                        if (lastAnswer != null) {
                            name = lastAnswer.anonymousName ?: "Гость"
                        }
                    }
                }
        }
    }

    /**
     * One transaction removes expired top-level comments through cascadeDelete and expired answers
     * by their timeStamp. On failure, d runs when m0 is true, and the Realm is closed either way.
     */
    private fun clearExpiredCache() {
        val realm = realmWrapper.realm

        try {
            realm.beginTransaction()
            // entries older than ten days expire
            val expirationTime = System.currentTimeMillis() - 864000000
            realm.where(CommentStoredObject::class.java)
                    .equalTo("level", 0L)
                    .and()
                    .lessThan("cacheTimeStamp", expirationTime)
                    .findAll()
                    .forEach {
                        it.cascadeDelete()
                    }
            val resultAnswer = realm.where(CommentAnswerStoredObject::class.java)
                    .lessThan("timeStamp", expirationTime)
                    .findAll()
            resultAnswer.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.m0()) {
                realm.d()
            }
        } finally {
            realm.close()
        }

    }
}

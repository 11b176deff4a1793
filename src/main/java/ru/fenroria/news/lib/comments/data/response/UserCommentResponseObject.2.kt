/*
 * Converts comment response objects into a domain CommentsPage, and pulls a numeric news id out of
 * an answer's thread link. Each response item becomes one CommentEntity, with nulls replaced by
 * defaults.
 */
package ru.fenroria.news.lib.comments.data.response

import unnamed.CommentEntity
import unnamed.CommentsPage

/**
 * Returns 0 when links or thread is null or the segment is not a number; for example, "/n/42"
 * followed by any 10 characters yields 42.
 */
internal fun AnswersObject.newsId(): Long {
    // Cuts the 10-character tail off the thread URL and parses its last path segment as the id
    return links?.thread?.let { thread ->
        val path = thread.substring(0, thread.lastIndex - 9)
        path.substring(path.lastIndexOf("/") + 1).toLongOrNull()
    } ?: 0L
}

/**
 * A null receiver, or a null or empty nested list, yields an empty page with total 0.
 */
internal fun UserCommentResponseObject?.parseToUserCommentsContainer(): CommentsPage {

    val data = this?.data?.data

    return if (data.isNullOrEmpty()) {
        CommentsPage(
                data = emptyList(),
                totalResults = 0
        )
    } else CommentsPage(data = ArrayList<CommentEntity>().apply {

                // Missing strings become "", numbers become 0, and isPublished defaults to true;
                // totalResults comes from meta.total, not the list size.
                data.forEach {
                    add(
                            CommentEntity(
                                    createdAt = it.date ?: "",
                                    id = it.id ?: 0,
                                    isPublished = it.isPublished ?: true,
                                    parentId = it.parentId ?: 0,
                                    recordId = it.recordId ?: 0,
                                    recordTitle = it.recordTitle ?: "",
                                    recordUrl = it.recordUrl ?: "",
                                    text = it.text ?: "",
                                    votesMinus = it.votesMinus ?: 0,
                                    votesPlus = it.votesPlus ?: 0,
                            )
                    )
                }


            },
            totalResults = this?.data?.meta?.total ?: 0)
}

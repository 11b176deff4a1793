/*
 * Holds the ids from one new-comment socket message; each is mutable and nullable.
 */
package ru.fenroria.news.lib.core.websocket

data class NewCommentData(
        var commentId: Long? = null,
        var recordId: Long? = null,
        var parentId: Long? = null
)

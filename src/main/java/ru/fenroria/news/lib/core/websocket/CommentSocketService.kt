package ru.fenroria.news.lib.core.websocket

import unnamed.Receive
import unnamed.mf3

/**
 * A stream of new-comment events received over the socket.
 */
interface CommentSocketService {
    @Receive
    fun observeNewComment(): mf3<NewCommentData>
}

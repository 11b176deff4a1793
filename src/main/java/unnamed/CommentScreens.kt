/*
 * Builds Cicerone fragment screens for comments. replyScreen and threadScreen pass their ids
 * straight to the matching Screens routes. commentsScreen wraps a CommentListFragment under a key
 * made from the record id, for example comments_42 for record 42.
 */
package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment

/**
 * The comment screens the comment list opens: the answer form and, for a comment reported from its
 * menu, the complaint form; and a record's comment list itself.
 */
object CommentScreens {

    /** An answer to comment [commentId] of record [recordId] (a new comment when commentId is 0). */
    fun replyScreen(commentId: Long, recordId: Long): FragmentScreen = Screens.answerCommentScreen(commentId, recordId)

    /** The complaint about comment [commentId] of record [recordId] (the list's "report" item). */
    fun threadScreen(commentId: Long, recordId: Long): FragmentScreen = Screens.commentComplainScreen(commentId, recordId)

    /**
     * The comments of record [recordId] in region [regionId], from page [page]; [answerId] names the
     * answer a push was about (the list's known items).
     */
    fun commentsScreen(recordId: Long, regionId: Int, page: Long = 0L, answerId: Long = 0L): FragmentScreen =
        Screens.screen("comments_$recordId") {
            // Sort order -1 makes the list use the stored setting, and page travels as sectionId.
            // A zero answerId gives an empty item list; any other gives a one-element list.
            CommentListFragment.create(CommentListParams(recordId, page, regionId, -1, if (answerId != 0L) listOf(answerId) else emptyList()))
        }
}

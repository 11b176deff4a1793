package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The screens a comment link opens. */
object CommentLinks {
    /** Comment [commentId] in the comments of record [newsId] (from their first page). */
    fun commentScreen(newsId: Long, commentId: Long): FragmentScreen =
        Screens.commentScreen(CommentScreenParams(newsId, commentId, 0))
}

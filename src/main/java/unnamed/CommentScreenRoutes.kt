package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentComplainFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment

/** The comment rules. */
fun Screens.commentRulesScreen(): FragmentScreen =
    screen("comment_rules") { CommentRulesFragment.newInstance() }

/** A complaint about comment [commentId] of record [recordId]. */
fun Screens.commentComplainScreen(commentId: Long, recordId: Long): FragmentScreen =
    screen("comment_complain") { CommentComplainFragment.newInstance(commentId, recordId) }

/** An answer to comment [commentId] of record [recordId] (a new comment when commentId is 0). */
fun Screens.answerCommentScreen(commentId: Long, recordId: Long): FragmentScreen =
    screen("comment_answer") { AnswerCommentFragment.newInstance(commentId, recordId) }

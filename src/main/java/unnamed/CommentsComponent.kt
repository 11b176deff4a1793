/*
 * Component joining CommentsBase and AppComponent, with one method per comments fragment that
 * takes that fragment; create is how an instance is obtained from CommentsDependencies.
 */
package unnamed

import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentComplainFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment

interface CommentsComponent : CommentsBase, AppComponent {

    fun showAnswer(fragment: AnswerCommentFragment)

    fun showRules(fragment: CommentRulesFragment)

    fun showComplain(fragment: CommentComplainFragment)

    fun showComments(fragment: CommentListFragment)

    companion object {

        // The given dependencies reach the builder before build, so the component is built with
        // them.
        fun create(commentsDependencies: CommentsDependencies): CommentsComponent {
            return ComponentBuilder
                .builder()
                .dependencies(commentsDependencies)
                .build()
        }
    }
}

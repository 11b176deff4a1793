/*
 * Serves the comments component's calls from the app component. Every app-wide member is delegated
 * to the base component given at construction. Every comments member is forwarded to the comments
 * component that ComponentLocator keeps for the app. That component is fetched again on each call
 * rather than held, so a graph made before it exists still works once it has been built.
 */
package unnamed

import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentComplainFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment

/**
 * The app component as the comments component (AppGraph delegates CommentsComponent to it, so the
 * first commit's casts `app.appComponent() as CommentsComponent` hold): the app-wide members are
 * the app component's; the comments members are the app's one comments component's
 * (ComponentLocator), looked up at each call, as it is built only after the app component.
 */
class CommentsGraph(private val app: CoreApp, base: AppComponent) : CommentsComponent, AppComponent by base {

    /**
     * Throws IllegalArgumentException with this message when the locator returns null, for example
     * while the auth component is not there yet.
     */
    private fun comments(): CommentsComponent =
        requireNotNull(ComponentLocator.commentsComponent(app)) { "the comments component needs the auth component" }

    /**
     * Each member below is one call through comments() and nothing is cached, so a rebuilt
     * comments component is picked up at once.
     */
    override fun commentsRepository(): CommentsRepository3 = comments().commentsRepository()

    override fun commentsProvider(): CommentsRepository3 = comments().commentsProvider()

    override fun repository(): CommentsRepository2 = comments().repository()

    override fun commentsStore(): CommentsStore = comments().commentsStore()

    override fun showAnswer(fragment: AnswerCommentFragment) = comments().showAnswer(fragment)

    override fun showRules(fragment: CommentRulesFragment) = comments().showRules(fragment)

    override fun showComplain(fragment: CommentComplainFragment) = comments().showComplain(fragment)

    override fun showComments(fragment: CommentListFragment) = comments().showComments(fragment)
}

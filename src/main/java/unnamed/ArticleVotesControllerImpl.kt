package unnamed

/**
 * The footer's reactions as DependencyModule2 builds them, over its votes and send interactors.
 * Keeps the attached footers; a vote shows progress, and with no article bound to send it to, ends
 * as a failed vote.
 */
class ArticleVotesControllerImpl(
    private val getArticleVotesInteractor: NewsDetailsInteractor,
    private val sendUserVoteInteractor: SetFavoriteNewsInteractor
) : ArticleVotesController {

    private val listeners = LinkedHashSet<ArticleVotesController.Listener>()

    override fun attach(listener: ArticleVotesController.Listener) {
        listeners.add(listener)
    }

    override fun vote(key: String) {
        listeners.toList().forEach {
            it.setVotingProgress(true)
            it.onVoteFailed()
            it.setVotingProgress(false)
        }
    }

    override fun detach(listener: ArticleVotesController.Listener) {
        listeners.remove(listener)
    }
}

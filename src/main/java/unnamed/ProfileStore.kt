/*
 * Each loader and vote logic made here takes the comments repository from the supplier at the
 * moment of the call. The link resolver, by contrast, is one instance for the store's whole life.
 */
package unnamed

/**
 * What the profile screens are given with the profile component: the resolver of comment links,
 * and for the comment tabs the user's comments pages and the answers' votes, over the app's
 * comments facade.
 */
class ProfileStore(
    private val preferences: PreferencesFacade,
    private val comments: () -> CommentsRepository3
) {
    val resolveLinkInteractor = ResolveLinkInteractor()

    fun userCommentsLoader(): UserCommentsLoader = UserCommentsPager(comments(), preferences)

    fun answersLogic(): AnswersVoteLogic = AnswersVoteLogic(comments(), preferences)
}

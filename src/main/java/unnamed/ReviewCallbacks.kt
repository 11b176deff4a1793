/*
 * A listener interface with one method per prompt outcome. onAnswered carries whether the user
 * liked the app; the other methods carry nothing.
 */
package unnamed

/**
 * The review prompt's steps as FeedbackReporter hears them (ReviewState): shown, liked or not,
 * rated in the store or refused, feedback written or refused. Not the app-rate dialog's
 * FeedbackCallbacks (success/error/show/dismiss), which the first commit has under that name.
 */
interface ReviewCallbacks {
    fun onDisplayed()

    fun onRejectedToWrite()

    fun onWrote()

    fun onAnswered(liked: Boolean)

    fun onRated()

    fun onRejectedToRate()
}

/*
 * Callbacks that report each prompt step: the like answer, then rating, deferring, sending
 * feedback or declining.
 */
package unnamed

/** What AppRatePresenter reports about the prompt: the answers given at each step. */
interface AppRateLogger {
    /** A new feed shows the prompt row. */
    fun reset()

    /** The answer to "do you like the app?". */
    fun logPromptAnswer(liked: Boolean)

    fun logRated()

    fun logDeferred()

    fun logFeedbackSent()

    fun logDeclined()
}

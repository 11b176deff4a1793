/*
 * Turns each logger call into an analytics event on EventBus with a one-word action.
 */
package unnamed

/** Reports the app-rate answers as analytics events on the EventBus (category "AppRate"). */
class AppRateEvents : AppRateLogger {
    /**
     * Posts nothing, so a reset produces no event.
     */
    override fun reset() = Unit

    /**
     * true posts "like" and false posts "dislike".
     */
    override fun logPromptAnswer(liked: Boolean) = post(if (liked) "like" else "dislike")

    override fun logRated() = post("rate")

    override fun logDeferred() = post("later")

    override fun logFeedbackSent() = post("feedback")

    override fun logDeclined() = post("decline")

    private fun post(action: String) = EventBus.post(AnalyticsEvent(category = CATEGORY, action = action))

    companion object {
        const val CATEGORY = "AppRate"
    }
}

/*
 * Turns a review-prompt step into an analytics event in the "Review" category.
 */
package unnamed

/** A review prompt step as an analytics event: the state's label, and the answer when there is one. */
class FeedbackEvent(val state: ReviewState, val answer: AnswerType? = null) : AnalyticsEvent {
    override val title: String
        get() = state.label

    override fun category(): String = "Review"

    /**
     * With no answer there are no values, so only the title and category describe the step.
     */
    override val values: Map<String, String>
        get() = answer?.let { mapOf("answer" to it.name) } ?: emptyMap()
}
